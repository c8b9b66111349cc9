/*
 * Fabric implementations of the lookups that TRMUtil forwards to. Each one reads one of two
 * class_7923 fields: field_41195 for class_3852 values and field_41178 for class_1792 values. Key
 * strings are turned into class_2960 through TRMUtil.getResourceLocation.
 */
package uk.co.altemex.traderemover.fabric;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3852;
import net.minecraft.class_7923;

import uk.co.altemex.traderemover.TRMUtil;

public class TRMUtilImpl {
    public static List<class_3852> getAllProfessions() {
       // Streams every entry of field_41195 via method_10220 into a new list.
       return class_7923.field_41195.method_10220().collect(Collectors.toList());
    }
    /**
     * Keys without a colon get "minecraft:" prepended, so "armorer" and "minecraft:armorer"
     * resolve to the same entry. getItemFromKey has no such default, so item keys must contain the
     * colon.
     */
    public static class_3852 getProfessionFromKey(String professionKey) {
        String actualKey = professionKey;
        if (!professionKey.contains(":")) {
            actualKey = "minecraft:"+professionKey;
        }
        return class_7923.field_41195.method_10223(TRMUtil.getResourceLocation(actualKey));
    }

    public static String getKeyFromProfession(class_3852 profession) {
        return class_7923.field_41195.method_10221(profession).toString();
    }

    public static class_1792 getItemFromKey(String itemKey) {
        return class_7923.field_41178.method_10223(TRMUtil.getResourceLocation(itemKey));
    }

    public static class_2960 getRegistryNameItem(class_1792 item) {
        return class_7923.field_41178.method_10221(item);
    }

}
