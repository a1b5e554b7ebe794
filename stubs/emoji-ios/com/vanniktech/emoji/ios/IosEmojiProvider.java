// Stand-in for emoji-ios's IosEmojiProvider (com.vanniktech.emoji.ios, not served for emoji
// 0.7.0): an EmojiProvider with a few categories of Unicode emoji, drawn with the system's emoji
// font instead of the library's image sprites.
package com.vanniktech.emoji.ios;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.evtaza.connectworld.R;
import com.vanniktech.emoji.EmojiProvider;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;

/**
 * Builds each category from a whole code point range, so Smileys runs from 0x1F600 to 0x1F64F,
 * which is 80 emoji, where the library uses hand-picked lists. The category icons are stock
 * Android drawables rather than the library's own.
 */
public final class IosEmojiProvider implements EmojiProvider {

    @Override
    public EmojiCategory[] getCategories() {
        return new EmojiCategory[]{
                new Category(0x1F600, 0x1F64F, android.R.drawable.star_big_on, R.string.ios_emoji_category_smileys),
                new Category(0x1F400, 0x1F43E, android.R.drawable.ic_menu_compass, R.string.ios_emoji_category_animals),
                new Category(0x1F345, 0x1F37C, android.R.drawable.ic_menu_agenda, R.string.ios_emoji_category_food),
                new Category(0x1F680, 0x1F6C5, android.R.drawable.ic_menu_directions, R.string.ios_emoji_category_travel),
                new Category(0x1F493, 0x1F49F, android.R.drawable.ic_menu_info_details, R.string.ios_emoji_category_symbols),
        };
    }

    /** The emoji of one code point range (each one is an emoji in its own right). */
    private static final class Category implements EmojiCategory {
        private final Emoji[] emojis;
        private final int icon, name;

        Category(int first, int last, int icon, int name) {
            emojis = new Emoji[last - first + 1];
            for (int i = 0; i < emojis.length; i++) emojis[i] = new FontEmoji(first + i);
            this.icon = icon;
            this.name = name;
        }

        @Override
        public Emoji[] getEmojis() {
            return emojis;
        }

        @Override
        public int getIcon() {
            return icon;
        }

        @Override
        public int getCategoryName() {
            return name;
        }
    }

    /** An emoji drawn from its text, so it needs no image resource. */
    private static final class FontEmoji extends Emoji {
        FontEmoji(int codePoint) {
            super(codePoint, new String[0], 0, false);
        }

        @Override
        public Drawable getDrawable(Context context) {
            return new TextDrawable(getUnicode());
        }
    }

    private static final class TextDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String text;

        TextDrawable(String text) {
            this.text = text;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            paint.setTextSize(getBounds().height() * 0.8f);
            canvas.drawText(text, getBounds().exactCenterX(), getBounds().exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return 64;
        }

        @Override
        public int getIntrinsicHeight() {
            return 64;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
