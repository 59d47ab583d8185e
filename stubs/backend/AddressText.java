/*
 * Stand-in for the backend's text address recognition (usersystem/common/ocrimg/getAddress), part
 * of the backend stand-in: splits a typed Chinese address into its province, city and county by
 * the words that end them (省/自治区/特别行政区, 市/自治州/地区/盟, 区/县/市/旗), the four
 * municipalities being their own province and city; what follows is the detail. It holds no list of
 * places, so it gives no region codes.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AddressText {
    private static final Pattern MUNICIPALITY = Pattern.compile("^(北京|上海|天津|重庆)市?");
    private static final Pattern PROVINCE = Pattern.compile("^[^省市区县]{1,10}?(省|自治区|特别行政区)");
    private static final Pattern CITY = Pattern.compile("^[^省市区县]{1,10}?(自治州|地区|盟|市)");
    private static final Pattern COUNTY = Pattern.compile("^[^省市区县]{1,10}?(区|县|市|旗)");

    private AddressText() {
    }

    /**
     * The parts of text as the recognition answers them: province, city, county, town (none told
     * apart here: "") and detail; a part not found is "".
     */
    static JsonObject parse(String text) {
        String rest = text == null ? "" : text.replaceAll("\\s+", "");
        JsonObject parts = new JsonObject();
        Matcher municipality = MUNICIPALITY.matcher(rest);
        if (municipality.find()) {
            String name = municipality.group(1) + "市";
            parts.addProperty("province", name);
            parts.addProperty("city", name);
            rest = rest.substring(municipality.end());
        } else {
            rest = take(parts, "province", PROVINCE, rest);
            rest = take(parts, "city", CITY, rest);
        }
        rest = take(parts, "county", COUNTY, rest);
        parts.addProperty("town", "");
        parts.addProperty("detail", rest);
        return parts;
    }

    private static String take(JsonObject parts, String name, Pattern pattern, String rest) {
        Matcher matcher = pattern.matcher(rest);
        boolean found = matcher.find();
        parts.addProperty(name, found ? matcher.group() : "");
        return found ? rest.substring(matcher.end()) : rest;
    }
}
