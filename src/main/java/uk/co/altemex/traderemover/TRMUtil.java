/*
 * Static helpers that let the shared code convert between registry key strings and class_3852 or
 * class_1792 values. Each @ExpectPlatform method forwards to the method of the same name in
 * TRMUtilImpl, so the actual lookups happen there. getResourceLocation is the only helper
 * implemented here, and TRMUtilImpl also uses it to build class_2960 keys.
 */
package uk.co.altemex.traderemover;

import dev.architectury.injectables.annotations.ExpectPlatform;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3852;

import uk.co.altemex.traderemover.fabric.TRMUtilImpl;

public class TRMUtil {

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static List<class_3852> getAllProfessions() {
       return TRMUtilImpl.getAllProfessions();
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static class_3852 getProfessionFromKey(String professionKey) {
        return TRMUtilImpl.getProfessionFromKey(professionKey);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static String getKeyFromProfession(class_3852 profession) {
        return TRMUtilImpl.getKeyFromProfession(profession);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static class_1792 getItemFromKey(String itemKey) {
        return TRMUtilImpl.getItemFromKey(itemKey);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static class_2960 getRegistryNameItem(class_1792 item) {
        return TRMUtilImpl.getRegistryNameItem(item);
    }

    /**
     * Splits the key on colons and passes the first two pieces to class_2960.method_43902, so
     * "minecraft:bell" becomes "minecraft" and "bell". A key with no colon yields one piece, so
     * index 1 throws ArrayIndexOutOfBoundsException. Any text after a second colon is dropped.
     */
    public static class_2960 getResourceLocation(String key) {
        String[] splitLocation = key.split(":");
        return class_2960.method_43902(splitLocation[0], splitLocation[1]);
    }

}
