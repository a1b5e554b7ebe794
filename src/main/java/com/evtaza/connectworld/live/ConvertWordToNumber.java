/*
 * Finds numbers in chat or profile text, written as digits or as English number words, and as a
 * side effect builds two masked copies of that text in static fields. parse and parseProfileName
 * seed those copies and split run-together number words apart. If a scale word such as thousand is
 * present, they split the text around it and recurse on the part after it through
 * parseKeepingMessages, which stops the nested call from reseeding the copies. The token loops in
 * parseNumerals and parseProfileNumerals turn each number token into digits and star it, and
 * replace listed words with underscores. WithSeparator then picks which copy to return from the
 * parsed value. All state is static, so concurrent calls share and overwrite the same copies.
 */
package com.evtaza.connectworld.live;

import java.util.ArrayList;
import java.util.Arrays;

public class ConvertWordToNumber {
    /**
     * corvertStarMessage is the lowercased text in which number tokens become "*" and listed words
     * become underscores; it is reset at the start of each top-level parse or parseProfileName.
     */
    public static String corvertNumericMessage, corvertStarMessage;
    /**
     * Copy in the original case in which only listed words are masked, matched case-insensitively;
     * digits and number words stay visible.
     */
    public static String  originalMessage;
    // Set while parse handles the text after a scale word, so the masked copies keep the whole message.
    private static boolean keepMessages;
    /**
     * Parallel to values: the word at index i parses to values[i], e.g. "twenty" at index 20 gives
     * 20 and "hundred" at index 28 gives 100.
     */
    private static final String[] numerals = new String[]{"zero", "one", "two", "three", "four", "five",
            "six", "seven", "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen",
            "fifteen", "sixteen", "seventeen", "eighteen", "ninteen", "twenty", "thirty",
            "forty", "fifty", "sixty", "seventy", "eighty", "ninety", "hundred"
    };

    private static final String[] vulgarWords = new String[]{"Pagal", "Pgl", "cutiya", "sex", "show", "motherchode",
            "madrachod", "chutiya", "Bhosdike",
            "bhosdi", "bhsdk", "bhsk", "behenchod", "bhenchod", "bc", "sex", "xxx", "lust",
            "horny", "hrny", "madhar chod ", "chod", "chut", "bur", "chuchi",
            "nipple", "boob", "boobs", "ass", "asshole", "shit", "fuck", "Doggystyle",
            "pussy", "psy", "blowjob", "bj", "chudna", "lick", "licking", "fucking", "Randi",
            "prostitute", "brothels", "dalla", "dallal", "Pimp", "Remove", "open", "bra",
            "panty", "chadi", "show", "Lauda", "lawda",
            "Loda", "Chatna", "chusna", "Whatsapp", "Number",
            "scam app", "scam", "cheating", "bad app", "waste of money", "waste app", "sexy",
            "very bad", "adult", "loss", "hot", "fraud", "worst", "money lauder", "fake", "wastage", "paid", "app",
            "looting", "uninstall", "not working", "no us"
    };

    private static final long[] values = new long[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
            13, 14, 15, 16, 17, 18, 19, 20, 30, 40, 50, 60, 70, 80, 90, 100
    };

    /**
     * A masked word of length n is replaced by dashValues[n], which holds n + 1 underscores; e.g.
     * "boob" (4 letters) becomes five underscores.
     */
    private static final String[] dashValues = new String[]{"_", "__", "___", "____", "_____", "______", "_______",
            "________", "_________", "__________", "___________", "____________", "_____________",
            "______________", "_______________", "________________", "_________________",
            "__________________", "___________________", "____________________"
    };

    private static final ArrayList<String> list = new ArrayList<String>(Arrays.asList(numerals));
    private static final ArrayList<String> vulgarWordslist = new ArrayList<String>(Arrays.asList(vulgarWords));

    /**
     * Scale words and their multipliers in digits, checked in this order, so the largest scale
     * present in the text is split on first.
     */
    private static final String[] words = new String[]{"trillion", "billion", "million", "thousand"};
    private static final long[] digits = new long[]{1000000000000L, 1000000000L, 1000000L, 1000L};


    // Returns the starred message for values of 1000 or more, otherwise the original message
    public static  String WithSeparator(long val) {
      if (val < 0) return originalMessage;
      // Integer division makes this true exactly from 1000 upward: 999 / 1000 is 0 and 1000 / 1000
      // is 1.
      if (val / 1000 > 0) {
            return corvertStarMessage;
        }
      return originalMessage;
    }

//convert word to number
    public static long parseNumerals(String words) throws Exception {
        // Tokens are joined as text, not added: each number word contributes the digits of its
        // value and each digit token its own digits, so "twenty five" gives "20" + "5" = 205 and
        // "nine eight" gives 98, while no number tokens gives 0. If the joined text is not a valid
        // long, for example more than 19 digits, Long.parseLong throws NumberFormatException to
        // the caller.
        words = words.replaceAll("\\s{2,}", " ").trim();
        final String[] numeralArray = words.split("\\s");
        String value = "";
        for (String numeral : numeralArray) {
            if (!list.contains(numeral)) {
                if (isNumeric(numeral)) {
                    value += numeral;
                    // The token acts as a regex on the starred copy, so every occurrence is
                    // starred, including occurrences inside longer words.
                    corvertStarMessage = corvertStarMessage.replaceAll(numeral, "*");
                } else {
                    if (isVulgarWord(numeral)) {
                        if (numeral.length() != 0) {
                            // The starred copy is already lowercase like the token, but the
                            // original keeps its case, hence the (?i) there; e.g. the token
                            // "pagal" also masks "PAGAL" in the original.
                            corvertStarMessage = corvertStarMessage.replaceAll(numeral, dashValues[numeral.length()]);
                            originalMessage = originalMessage.replaceAll("(?i)" + numeral, dashValues[numeral.length()]);
                        } else {
                            continue;
                        }
                    }
                }
            } else {
                // This branch runs only for tokens found in list, so the index lookup in
                // getValueOf never gets -1.
                long number = getValueOf(numeral);
                corvertStarMessage = corvertStarMessage.replaceAll(numeral, "*");
                value += String.valueOf(number);
            }

        }
        return Long.parseLong(value.isEmpty() ? "0" : value);
    }

    public static int WithSeparatorforUserName(long val) {
     return 0;
    }


    /**
     * Same token loop and masking as parseNumerals; parseProfileName calls it for the multiplier
     * and for text without a scale word.
     */
    public static long parseProfileNumerals(String words) throws Exception {
        words = words.replaceAll("\\s{2,}", " ").trim();
        final String[] numeralArray = words.split("\\s");
        String value = "";
        for (String numeral : numeralArray) {
            if (!list.contains(numeral)) {
                if (isNumeric(numeral)) {
                    value += numeral;
                    corvertStarMessage = corvertStarMessage.replaceAll(numeral, "*");
                } else {
                    if (isVulgarWord(numeral)) {
                        if (numeral.length() != 0) {
                            corvertStarMessage = corvertStarMessage.replaceAll(numeral, dashValues[numeral.length()]);
                            originalMessage = originalMessage.replaceAll("(?i)" + numeral, dashValues[numeral.length()]);
                        } else {
                            continue;
                        }
                    }
                }
            } else {
                long number = getValueOf(numeral);
                corvertStarMessage = corvertStarMessage.replaceAll(numeral, "*");
                value += String.valueOf(number);
            }

        }
        return Long.parseLong(value.isEmpty() ? "0" : value);
    }


    public static boolean isNumeric(String str) {
        // E.g. "7", "-3" and "2.5" match, but "2." and ".5" do not.
        return str.matches("-?\\d+(\\.\\d+)?");  //match a number with optional '-' and decimal.
    }

    private static long getValueOf(String numeral) {
        return values[list.indexOf(numeral)];
    }

    private static boolean isVulgarWord(String numeral) {
        // Compares whole tokens ignoring case, so a listed word inside a longer token, such as
        // "hot" in "hotel", is not matched here.
        for (String vulgarWord : vulgarWordslist) {
            if (vulgarWord.equalsIgnoreCase(numeral)) {
                return true;
            }
        }
        return false;
    }

    // Parses the text after a scale word while the masked copies keep the whole message.
    private static long parseKeepingMessages(String words) throws Exception {
        // The previous flag is saved and restored in finally rather than reset to false, so with
        // nested scale words ("one million two thousand") only the outermost call clears it, and
        // an exception from parse still leaves it as it was.
        boolean keep = keepMessages;
        keepMessages = true;
        try {
            return parse(words);
        } finally {
            keepMessages = keep;
        }
    }

    public static long parse(String words) throws Exception {
        // Only a top-level call seeds the copies; nested calls keep masking the same text.
        if (!keepMessages) {
            corvertStarMessage = words.toLowerCase();
            originalMessage = words;
        }
        // Non-word characters become spaces, then each number word and digit is padded with spaces
        // so run-together text splits into tokens; e.g. "call9876" becomes "call 9 8 7 6" and
        // "twentyfive" becomes "twenty five" once whitespace is collapsed. Padding also matches
        // inside other words, so "phone" becomes "ph one " and contributes 1.
        words = words.toLowerCase().replaceAll("\\W+", " ");
        words = words.replaceAll("zero", " zero ");
        words = words.replaceAll("one", " one ");
        words = words.replaceAll("two", " two ");
        words = words.replaceAll("three", " three ");
        // The lookaheads keep fourteen, sixteen, seventeen and eighteen whole here; they are
        // padded as whole words further down.
        words = words.replaceAll("four(?!teen)", " four ");
        words = words.replaceAll("five", " five ");
        words = words.replaceAll("six(?!teen)", " six ");
        words = words.replaceAll("seven(?!teen)", " seven ");
        words = words.replaceAll("eight(?!een)", " eight ");
        words = words.replaceAll("nine", " nine ");
        words = words.replaceAll("ten", " ten ");

        words = words.replaceAll("eleven", " eleven ");
        words = words.replaceAll("twelve", " twelve ");
        words = words.replaceAll("thirteen", " thirteen ");
        words = words.replaceAll("fourteen", " fourteen ");
        words = words.replaceAll("fifteen", " fifteen ");
        words = words.replaceAll("sixteen", " sixteen ");
        words = words.replaceAll("seventeen", " seventeen ");
        words = words.replaceAll("eighteen", " eighteen ");
        words = words.replaceAll("ninteen", " ninteen ");
        words = words.replaceAll("twenty", " twenty ");

        words = words.replaceAll("hundred", " hundred ");

        words = words.replaceAll("0", " 0 ");
        words = words.replaceAll("1", " 1 ");
        words = words.replaceAll("2", " 2 ");
        words = words.replaceAll("3", " 3 ");
        words = words.replaceAll("4", " 4 ");
        words = words.replaceAll("5", " 5 ");
        words = words.replaceAll("6", " 6 ");
        words = words.replaceAll("7", " 7 ");
        words = words.replaceAll("8", " 8 ");
        words = words.replaceAll("9", " 9 ");
        boolean foundGroup = false;
        long result = 0;
        // indexOf finds a scale word anywhere, including inside another word, and the first match
        // in words order wins, not the first one in the text.
        for (int i = 0; i < ConvertWordToNumber.words.length; i++) {
            int wordIndex = words.indexOf(ConvertWordToNumber.words[i]);
            if (wordIndex >= 0) {
                String firstPart = words.substring(0, wordIndex).trim();
                String secondPart = words.substring(wordIndex + ConvertWordToNumber.words[i].length()).trim();
                // A missing multiplier defaults to one and a missing remainder to zero, e.g.
                // "thousand" alone gives 1 * 1000 + 0 = 1000 and "two thousand five" gives 2 *
                // 1000 + 5 = 2005.
                firstPart = !firstPart.equals("") ? firstPart : "one";
                secondPart = !secondPart.equals("") ? secondPart : "zero";
                result = parseNumerals(firstPart) * digits[i] + parseKeepingMessages(secondPart);
                foundGroup = true;
                break;
            }
        }

        if (foundGroup) {
            return result;
        }

        // Without a scale word the whole text goes through the concatenating token loop; "hundred"
        // is not a scale word, so "two hundred" yields "2" + "100" = 2100.
        return parseNumerals(words);
    }


    /**
     * Same splitting and scale handling as parse, but it always reseeds both masked copies and
     * uses parseProfileNumerals for the multiplier and for the whole text, while the remainder
     * after a scale word still goes through parse.
     */
    public static long parseProfileName(String words) throws Exception {
        corvertStarMessage = words.toLowerCase();
        originalMessage = words;
        words = words.toLowerCase().replaceAll("\\W+", " ");
        words = words.replaceAll("zero", " zero ");
        words = words.replaceAll("one", " one ");
        words = words.replaceAll("two", " two ");
        words = words.replaceAll("three", " three ");
        words = words.replaceAll("four(?!teen)", " four ");
        words = words.replaceAll("five", " five ");
        words = words.replaceAll("six(?!teen)", " six ");
        words = words.replaceAll("seven(?!teen)", " seven ");
        words = words.replaceAll("eight(?!een)", " eight ");
        words = words.replaceAll("nine", " nine ");
        words = words.replaceAll("ten", " ten ");

        words = words.replaceAll("eleven", " eleven ");
        words = words.replaceAll("twelve", " twelve ");
        words = words.replaceAll("thirteen", " thirteen ");
        words = words.replaceAll("fourteen", " fourteen ");
        words = words.replaceAll("fifteen", " fifteen ");
        words = words.replaceAll("sixteen", " sixteen ");
        words = words.replaceAll("seventeen", " seventeen ");
        words = words.replaceAll("eighteen", " eighteen ");
        words = words.replaceAll("ninteen", " ninteen ");
        words = words.replaceAll("twenty", " twenty ");

        words = words.replaceAll("hundred", " hundred ");

        words = words.replaceAll("0", " 0 ");
        words = words.replaceAll("1", " 1 ");
        words = words.replaceAll("2", " 2 ");
        words = words.replaceAll("3", " 3 ");
        words = words.replaceAll("4", " 4 ");
        words = words.replaceAll("5", " 5 ");
        words = words.replaceAll("6", " 6 ");
        words = words.replaceAll("7", " 7 ");
        words = words.replaceAll("8", " 8 ");
        words = words.replaceAll("9", " 9 ");
        boolean foundGroup = false;
        long result = 0;
        for (int i = 0; i < ConvertWordToNumber.words.length; i++) {
            int wordIndex = words.indexOf(ConvertWordToNumber.words[i]);
            if (wordIndex >= 0) {
                String firstPart = words.substring(0, wordIndex).trim();
                String secondPart = words.substring(wordIndex + ConvertWordToNumber.words[i].length()).trim();
                firstPart = !firstPart.equals("") ? firstPart : "one";
                secondPart = !secondPart.equals("") ? secondPart : "zero";
                result = parseProfileNumerals(firstPart) * digits[i] + parseKeepingMessages(secondPart);
                foundGroup = true;
                break;
            }
        }

        if (foundGroup)
        {
            return result;
        }
        return parseProfileNumerals(words);
    }


}
