package ss.anoop.awesometextinputlayout;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int animatedTextSize = 0x7f040033;
        public static final int animationDuration = 0x7f040034;
        public static final int borderColor = 0x7f040082;
        public static final int borderWidth = 0x7f040083;
        public static final int cornerRadius = 0x7f040180;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int AwesomeTextInputLayout_animatedTextSize = 0x00000000;
        public static final int AwesomeTextInputLayout_animationDuration = 0x00000001;
        public static final int AwesomeTextInputLayout_borderColor = 0x00000002;
        public static final int AwesomeTextInputLayout_borderWidth = 0x00000003;
        public static final int AwesomeTextInputLayout_cornerRadius = 0x00000004;
        public static final int[] AwesomeTextInputLayout = {0x7f040033, 0x7f040034, 0x7f040082, 0x7f040083, 0x7f040180};

        private styleable() {
        }
    }
}
