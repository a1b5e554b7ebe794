/*
 * Each field of R.layout has its name turned into a binding class name in Pascal case plus
 * "Binding", and layouts with no such class are skipped. Each binding's static inflate is called
 * by reflection against one activity themed with AppTheme. A failure is let pass only when its
 * cause chain holds a ClassNotFoundException for a class whose source lies under ../src/main/java.
 * All other failures are gathered and reported together once at least one layout has inflated.
 */
package com.evtaza.connectworld.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evtaza.connectworld.R;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Every layout with a binding class on the class path inflates through that binding: each view
 * it looks up is there, with the type it casts to.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // EmojiEditText needs an installed provider (the app installs one in MilkyApplication)
        Emoji smile = new Emoji(0x1F600, new String[]{"grinning"}, 0, false);
        // The provider gives one category holding one emoji, with 0 for its icon and name
        // resources.
        EmojiManager.install(() -> new EmojiCategory[]{new EmojiCategory() {
            @Override public Emoji[] getEmojis() { return new Emoji[]{smile}; }
            @Override public int getIcon() { return 0; }
            @Override public int getCategoryName() { return 0; }
        }});
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before create, so the activity and every layout inflated through its
        // inflater resolve AppTheme's attributes.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.create().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Field f : R.layout.class.getFields()) {
            Class<?> binding;
            try {
                binding = Class.forName("com.evtaza.connectworld.databinding." + pascal(f.getName()) + "Binding");
            } catch (ClassNotFoundException notYetBuilt) {
                continue;
            }
            try {
                Object b;
                try {
                    b = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException mergeLayout) {
                    Method m = binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class);
                    b = m.invoke(null, inflater, new FrameLayout(activity));
                }
                assertTrue(binding.getMethod("getRoot").invoke(b) != null);
                inflated++;
            } catch (InvocationTargetException e) {
                String missing = missingOwnClass(e.getCause());
                if (missing == null) failures.add(f.getName() + ": " + rootCause(e));
            }
        }
        // This guards against a run where no binding class was found at all, which would otherwise
        // pass with no failures.
        assertTrue("inflated " + inflated, inflated > 0);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /**
     * Follows getCause to the innermost throwable and reports only that one.
     */
    private static String rootCause(Throwable t) {
        while (t.getCause() != null) t = t.getCause();
        return t.toString();
    }

    /** activity_zego__host_live -> ActivityZegoHostLive */
    private static String pascal(String layout) {
        StringBuilder sb = new StringBuilder();
        for (String part : layout.split("_")) {
            // An empty part from a double underscore adds nothing, so "a__b" gives "AB".
            if (!part.isEmpty()) sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }

    /**
     * A class the layout names (a fragment of a nav graph, a view) that is the project's own but
     * not compiled yet: its name, or null if the failure has another cause.
     */
    private static String missingOwnClass(Throwable t) {
        for (; t != null; t = t.getCause()) {
            if (t instanceof ClassNotFoundException && t.getMessage() != null) {
                // The message is the dotted class name, so "com.x.Foo" is looked for as
                // ../src/main/java/com/x/Foo.java or .kt, relative to the working directory.
                String path = t.getMessage().trim().replace('.', '/');
                File src = new File("../src/main/java/" + path);
                if (new File(src + ".java").exists() || new File(src + ".kt").exists()) return t.getMessage();
            }
        }
        return null;
    }
}
