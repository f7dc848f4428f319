/*
 * Turns marked-up server text into styled Spanned output and offers small string, encoding and
 * clipboard helpers. colorBrackets(String, int[]) is the one span-coloring parser: the String[]
 * overload parses colors first, every other name delegates to it, and fromHtml repeats the same
 * scan to emit font tags instead. Color validation goes through isColor, so parseColor and its
 * aliases share that strict pattern.
 */
package com.lansator.sportsapp.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;

import com.lansator.sportsapp.core.Md5Util;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * 文字样式与文本工具。
 * 着色约定：文本中用 [ ] 括起的各段依次取 colors 中的颜色（颜色不够时沿用最后一个），括号本身不显示。
 */
public class SpanUtil {

    /**
     * One charset for both directions, so decode reads the bytes encode wrote.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static Spanned colorBrackets(String text, int[] colors) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (text == null) return sb;
        // index counts bracket segments and picks each color; pos is the scan cursor in text.
        int index = 0, pos = 0;
        while (pos < text.length()) {
            int open = text.indexOf('[', pos);
            int close = open < 0 ? -1 : text.indexOf(']', open + 1);
            // An unmatched '[' and everything after it are copied literally: "a[b" stays "a[b".
            if (close < 0) {
                sb.append(text.substring(pos));
                break;
            }
            // Text before the '[' is copied unstyled; a stray ']' there shows as text.
            sb.append(text, pos, open);
            int start = sb.length();
            // A nested '[' is not special: "[a[b]" colors "a[b" as one segment.
            sb.append(text, open + 1, close);
            if (colors != null && colors.length > 0) {
                // Example: "[x][y][z]" with two colors → x gets colors[0], y and z colors[1].
                sb.setSpan(new ForegroundColorSpan(colors[Math.min(index, colors.length - 1)]), start, sb.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // index advances even when no colors are given, and the brackets are still removed.
            index++;
            pos = close + 1;
        }
        return sb;
    }

    public static Spanned colorBrackets(String text, String[] colors) {
        int[] values = new int[colors == null ? 0 : colors.length];
        // Invalid or named color strings become black before the int version runs.
        for (int i = 0; i < values.length; i++) values[i] = parseColor(colors[i], Color.BLACK);
        return colorBrackets(text, values);
    }

    /**
     * All names below only delegate; the single-int overloads wrap the color in an array so every
     * segment gets it.
     */
    public static Spanned colorText(String text, int[] colors) { return colorBrackets(text, colors); }
    public static Spanned colorText(String text, String[] colors) { return colorBrackets(text, colors); }
    public static Spanned applyColors(String text, int[] colors) { return colorBrackets(text, colors); }
    public static Spanned applyColors(String text, String[] colors) { return colorBrackets(text, colors); }
    public static Spanned buildColorSpan(String text, int[] colors) { return colorBrackets(text, colors); }
    public static Spanned buildColorText(String text, int[] colors) { return colorBrackets(text, colors); }
    public static Spanned buildColoredText(String text, int[] colors) { return colorBrackets(text, colors); }
    public static Spanned colorSpan(String text, int[] colors) { return colorBrackets(text, colors); }
    public static Spanned colorSpan(String text, int color) { return colorBrackets(text, new int[]{color}); }
    public static Spanned colorTextInt(String text, int[] colors) { return colorBrackets(text, colors); }
    public static Spanned colorize(String text, int[] colors) { return colorBrackets(text, colors); }
    public static Spanned createSpannable(String text, int[] colors) { return colorBrackets(text, colors); }
    public static Spanned format(String text, int[] colors) { return colorBrackets(text, colors); }
    public static Spanned formatColor(String text, int[] colors) { return colorBrackets(text, colors); }
    public static Spanned formatColorSpan(String text, int[] colors) { return colorBrackets(text, colors); }
    public static Spanned formatColored(String text, int[] colors) { return colorBrackets(text, colors); }
    public static Spanned getColorSpanned(String text, int[] colors) { return colorBrackets(text, colors); }
    public static Spanned getColoredText(String text, int[] colors) { return colorBrackets(text, colors); }
    public static Spanned highlight(String text, int[] colors) { return colorBrackets(text, colors); }
    public static Spanned highlight(String text, int color) { return colorBrackets(text, new int[]{color}); }
    public static Spanned highlightBrackets(String text, int[] colors) { return colorBrackets(text, colors); }
    public static Spanned highlightColors(String text, int[] colors) { return colorBrackets(text, colors); }
    public static Spanned highlightText(String text, int[] colors) { return colorBrackets(text, colors); }
    public static Spanned toColorSpanned(String text, int[] colors) { return colorBrackets(text, colors); }
    public static Spanned toColoredSpan(String text, int[] colors) { return colorBrackets(text, colors); }

    /** HTML 文本（如含 &lt;br&gt;），[ ] 段按颜色着色 */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html, int[] colors) {
        // The scan matches colorBrackets but writes HTML source, because Html.fromHtml would drop
        // spans added beforehand.
        StringBuilder sb = new StringBuilder();
        int index = 0, pos = 0;
        while (html != null && pos < html.length()) {
            int open = html.indexOf('[', pos);
            int close = open < 0 ? -1 : html.indexOf(']', open + 1);
            if (close < 0) {
                sb.append(html.substring(pos));
                break;
            }
            sb.append(html, pos, open);
            // Unlike colorBrackets, a missing color array gives explicit black here.
            int color = colors == null || colors.length == 0 ? Color.BLACK : colors[Math.min(index++, colors.length - 1)];
            // toHexColor drops alpha, and the bracket text goes in as-is, so markup inside it is
            // parsed as HTML too.
            sb.append("<font color=\"").append(toHexColor(color)).append("\">").append(html, open + 1, close).append("</font>");
            pos = close + 1;
        }
        return Html.fromHtml(sb.toString());
    }

    /** "#RRGGBB" 等颜色文本，无效时取 defaultColor */
    public static int parseColor(String color, int defaultColor) {
        // isColor runs first because Color.parseColor also accepts names like "red", which this
        // method answers with defaultColor.
        if (!isColor(color)) return defaultColor;
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    public static int getStyleColor(String color, int defaultColor) { return parseColor(color, defaultColor); }

    public static int resolveColor(String color, int defaultColor) { return parseColor(color, defaultColor); }

    public static boolean isColor(String color) {
        // Only #RRGGBB or #AARRGGBB in hex digits after trimming; a missing '#' fails.
        return color != null && color.trim().matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})");
    }

    public static boolean isValidColor(String color) { return isColor(color); }

    public static String toHexColor(int color) {
        // Masking drops alpha: 0x80FF0000 → "#FF0000".
        return String.format("#%06X", color & 0xFFFFFF);
    }

    /** 正的金额，至多两位小数 */
    public static boolean isValidMoney(String money) {
        // Example: "12.5" passes; "0" and "0.00" fail as not positive, "1.234" for three decimals,
        // "-1" and ".5" the pattern.
        return money != null && money.matches("\\d+(\\.\\d{1,2})?") && Double.parseDouble(money) > 0;
    }

    public static String join(String[] parts, String separator) {
        // A null array gives an empty string.
        return parts == null ? "" : TextUtils.join(separator, parts);
    }

    /** 超过 max 个字时截断并接上 suffix */
    public static String ellipsize(String text, int max, String suffix) {
        // max counts UTF-16 chars and null passes through as null: ("abcdef", 3, "...") →
        // "abc...".
        if (text == null || text.length() <= max) return text;
        return text.substring(0, max) + suffix;
    }

    /** HTML 转为纯文本 */
    @SuppressWarnings("deprecation")
    public static String toPlainText(String html) {
        // Null gives an empty string; tags are stripped and entities decoded.
        return html == null ? "" : Html.fromHtml(html).toString();
    }

    public static String formatText(String html) { return toPlainText(html); }

    /** 富文本中的换行转为 &lt;br&gt; 以便按 HTML 显示 */
    public static String formatRichText(String text) {
        // "\r\n" is replaced first so a Windows line break becomes one <br> without a leftover \r.
        return text == null ? "" : text.replace("\r\n", "<br>").replace("\n", "<br>");
    }

    /** Base64（URL 安全、无换行）编码 UTF-8 文本 */
    public static String encode(String text) {
        // URL_SAFE uses - and _ instead of + and /, so the text can go into a URL unescaped;
        // decode needs the same flags.
        return text == null ? null : Base64.encodeToString(text.getBytes(UTF8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static String decode(String text) {
        if (text == null) return null;
        try {
            // Malformed input returns null instead of throwing.
            return new String(Base64.decode(text, Base64.URL_SAFE | Base64.NO_WRAP), UTF8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** 请求签名：MD5 小写十六进制 */
    public static String md5(String text) { return Md5Util.md5(text); }
    /**
     * sign, getSign and hash are the same md5 call under other names.
     */
    public static String sign(String text) { return md5(text); }
    public static String getSign(String text) { return md5(text); }
    public static String hash(String text) { return md5(text); }

    public static String generateId() {
        // 32 hex chars: a random UUID with its dashes removed.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is "text"; a null manager skips the copy silently.
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void copyToClipboard(Context context, String text) { copyText(context, text); }

    public static String getClipText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        // Empty string when there is no clip, or its first item holds no text, such as a URI-only
        // clip.
        return clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null
                ? "" : clip.getItemAt(0).getText().toString();
    }
}
