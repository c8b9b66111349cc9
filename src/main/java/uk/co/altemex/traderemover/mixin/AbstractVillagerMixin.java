package uk.co.altemex.traderemover.mixin;

import net.minecraft.class_1646;
import net.minecraft.class_1914;
import net.minecraft.class_3852;
import net.minecraft.class_3988;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import uk.co.altemex.traderemover.TRMUtil;
import uk.co.altemex.traderemover.config.ConfigHandler;
import uk.co.altemex.traderemover.config.RemovableTrade;

@Mixin(class_3988.class)
public abstract class AbstractVillagerMixin {
    /**
     * Runs at every store to a local of this type in addOffersFromItemListings. The returned value
     * is stored instead, so returning null replaces the offer with null.
     */
    @ModifyVariable(
            method = "addOffersFromItemListings",
            at = @At(value = "STORE")
    )
    private class_1914 filterMerchantOffer(class_1914 offer) {
        // The cast goes through Object because the mixin class is not a subtype of the target at
        // compile time.
        class_3988 villager = (class_3988)(Object)this;
        // A null offer is passed through unchanged, since shouldRemove dereferences it.
        if (offer != null && shouldRemove(villager, offer)) {
            return null;
        }
        return offer;
    }

    /**
     * Checks if a specific MerchantOffer should be removed based on the configured rules.
     *
     * @param villager The villager ect. that the offer belongs to.
     * @param offer The MerchantOffer to check.
     * @return True if the offer should be removed, false otherwise.
     */
    @Unique
    private boolean shouldRemove(class_3988 villager, class_1914 offer) {
        // Only this villager subtype is checked, so offers from any other subtype are never
        // removed.
        if (villager instanceof class_1646 villagerEntity) {
            class_3852 profession = villagerEntity.method_7231().method_16924();
            String professionKey = TRMUtil.getKeyFromProfession(profession);
            for (RemovableTrade currentTrade : ConfigHandler.removableTrades) {
                // The first rule matching every key, compared case-insensitively, removes the
                // offer. A null or empty secondary key matches any offer, including one with no
                // second request item. A null rule (a trailing comma) or a missing other key matches nothing.
                if (currentTrade != null && "villager".equalsIgnoreCase(currentTrade.type) &&
                        (professionKey.equalsIgnoreCase(currentTrade.professionKey)) &&
                        (TRMUtil.getRegistryNameItem(offer.method_8250().method_7909()).toString().equalsIgnoreCase(currentTrade.offerItemKey)) &&
                        (TRMUtil.getRegistryNameItem(offer.method_57556().comp_2427().method_7909()).toString().equalsIgnoreCase(currentTrade.requestPrimaryItemKey)) &&
                        (currentTrade.requestSecondaryItemKey == null || currentTrade.requestSecondaryItemKey.isEmpty() ||
                                (offer.method_57557().isPresent() &&
                                        currentTrade.requestSecondaryItemKey.equalsIgnoreCase(TRMUtil.getRegistryNameItem(offer.method_57557().get().comp_2427().method_7909()).toString()))))
                {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
