package utils;

/**
 * Writes 1..9999 in Chinese numerals: 10 is 十, 21 is 二十一, 101 is 一百零一.
 */
public class ChineseNumbers {
    private static final String DIGITS = "零一二三四五六七八九";
    private static final String[] UNITS = {"", "十", "百", "千"};

    public static String format(int n) {
        String s = String.valueOf(n);
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < s.length(); i++) {
            int d = s.charAt(i) - '0';
            int unit = s.length() - 1 - i;
            if (d == 0) {
                zero = true;
                continue;
            }
            if (zero) sb.append('零');
            zero = false;
            // 10..19 are read 十, 十一 ... without a leading 一
            if (!(d == 1 && unit == 1 && i == 0)) sb.append(DIGITS.charAt(d));
            sb.append(UNITS[unit]);
        }
        return sb.toString();
    }
}
