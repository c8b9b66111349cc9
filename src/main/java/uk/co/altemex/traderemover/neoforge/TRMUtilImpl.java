/*
 * Converts between registry key strings and villager professions or items, using the game's
 * built-in registries. The shared TRMUtil helper turns key strings into resource locations.
 */
package uk.co.altemex.traderemover.neoforge;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;

import uk.co.altemex.traderemover.TRMUtil;

public class TRMUtilImpl {
    public static List<VillagerProfession> getAllProfessions()
    {
        // Snapshot of every registered profession, in registry iteration order.
        return BuiltInRegistries.VILLAGER_PROFESSION.stream().collect(Collectors.toList());
    }

    public static VillagerProfession getProfessionFromKey(String professionKey)
    {
        String actualKey = professionKey;
        // Keys without a namespace default to minecraft, so "farmer" is looked up as
        // "minecraft:farmer". Item keys get no such default.
        if (!professionKey.contains(":"))
        {
            actualKey = "minecraft:" + professionKey;
        }
        return BuiltInRegistries.VILLAGER_PROFESSION.get(TRMUtil.getResourceLocation(actualKey));
    }

    public static String getKeyFromProfession(VillagerProfession profession)
    {
        // Inverse of the lookup above: yields the full namespaced key string.
        return BuiltInRegistries.VILLAGER_PROFESSION.getKey(profession).toString();
    }

    public static Item getItemFromKey(String itemKey)
    {
        return BuiltInRegistries.ITEM.get(TRMUtil.getResourceLocation(itemKey));
    }

    public static ResourceLocation getRegistryNameItem(Item item)
    {
        return BuiltInRegistries.ITEM.getKey(item);
    }
}
