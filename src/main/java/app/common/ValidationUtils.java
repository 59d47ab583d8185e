/*
 * Regex checks for ID numbers, digit strings, mobile and landline numbers, masked mobile numbers,
 * short codes and waybill numbers. Each method returns false for null or empty input before
 * matching. Because String.matches must cover the whole input, each pattern has to match the full
 * string.
 */
package app.common;

import android.text.TextUtils;

/**
 * 用于对字符串等数据进行验证的工具类。
 */
public class ValidationUtils {

    /**
     * 身份证号码验证（15位或18位，18位的末位可为X）
     */
    public static boolean isIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }
        // In the alternation, ^ binds only to the first branch and $ only to the last. matches()
        // still requires a full match, so the method accepts exactly 15 digits, 18 digits, or 17
        // digits followed by X or x.
        final String regex = "^(\\d{15})|(\\d{18})|(\\d{17}[\\dXx])$";
        return idCard.matches(regex);
    }


    /**
     * 纯数字
     */
    public static boolean isDigits(String numText) {
        if (TextUtils.isEmpty(numText)) {
            return false;
        }
        // With the empty check above, the pattern needs at least one ASCII digit, and every
        // character must be 0–9.
        return numText.matches("^[0-9]*$");
    }


    /**
     * 手机号码或者座机验证
     * <p>
     * 以1开头的按手机号码校验，其余按座机号码校验。
     */
    public static boolean isPhoneOrTel(String phoneNumber) {

        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }

        // A leading 1 alone chooses the mobile rule, so input such as "1234-5678" is never tested
        // as a landline and is rejected.
        if (phoneNumber.startsWith("1")) {
            // 手机号：1开头，第二位为3-9，共11位
            String regexPhoneNumber = "^1[3456789]\\d{9}$";
            return phoneNumber.matches(regexPhoneNumber);
        }

        // 座机号码：2-5位区号，可带“-”，后接4-10位号码
        String regexTel = "^\\d{2,5}[-]?\\d{4,10}$";
        // For example, "010-12345678" and "01012345678" both match: a 2–5 digit area code, an
        // optional "-", then 4–10 digits.
        return phoneNumber.matches(regexTel);

    }

    /**
     * 手机号码、掩码手机号码或者座机验证
     *
     * @param phoneNumberOrMask 手机号码或者掩码手机号码
     */
    public static boolean isPhoneOrMaskedPhone(String phoneNumberOrMask) {

        if (TextUtils.isEmpty(phoneNumberOrMask)) {
            return false;
        }

        if (phoneNumberOrMask.startsWith("1")) {
            // 手机号：1开头，第二位为3-9，共11位；掩码手机号：中间4位为*
            String regexPhoneNumber = "^1[3456789]\\d{9}$";
            // The mask is 1, two digits, four asterisks and four digits, as in "138****5678".
            // Unlike the full-number pattern, it does not restrict the second digit.
            String regexPhoneMaskNumber = "^[1]\\d{2}[*]{4}\\d{4}$";
            return phoneNumberOrMask.matches(regexPhoneNumber) || phoneNumberOrMask.matches(regexPhoneMaskNumber);
        } else {
            // 座机号码：2-5位区号，可带“-”，后接4-10位号码
            String regexTel2 = "^\\d{2,5}[-]?\\d{4,10}$";
            return phoneNumberOrMask.matches(regexTel2);
        }
    }

    /**
     * 掩码手机号码的正则验证
     */
    public static boolean isMaskedPhone(String phoneMask) {

        if (TextUtils.isEmpty(phoneMask)) {
            return false;
        }
        String regexPhoneMaskNumber = "^[1]\\d{2}[*]{4}\\d{4}$";
        return phoneMask.matches(regexPhoneMaskNumber);

    }


    /**
     * 验证编码：1-2位字母或数字，可再带“-”及1-2位字母或数字
     *
     * @param plateCode 编码
     * @return true表示格式正确，false - 格式不正确。
     */
    public static boolean isPlateCode(String plateCode) {
        if (TextUtils.isEmpty(plateCode)) {
            return false;
        }

        // Accepts values such as "A1" or "3-B2" and rejects "ABC" or "A-".
        final String regex = "^[0-9a-zA-Z]{1,2}([-][0-9a-zA-Z]{1,2})?$";
        return plateCode.matches(regex);
    }

    /**
     * 验证运单号码
     *
     * @param waybillNumber 运单号
     * @return true表示运单号正确，false - 运单号不正确。
     */
    public static boolean isWaybillNumber(String waybillNumber) {
        if (TextUtils.isEmpty(waybillNumber)) {
            return false;
        }

        // 9 to 20 characters from digits, uppercase letters, "*" and "-". Lowercase letters are
        // rejected, so "ab1234567" fails and "AB1234567" passes.
        final String regex = "^[0-9A-Z*-]{9,20}$";
        return waybillNumber.matches(regex);
    }


}
