// Stand-in for Minecraft's merchant entity: builds its offers from item listings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_3988 {
    public final List<class_1914> offers = new ArrayList<>();

    /** Each listing's offer is stored in one local, which mixins may replace; a null offer is not kept. */
    public void addOffersFromItemListings(List<Supplier<class_1914>> listings) {
        // Every listing is used in order; Minecraft draws a random subset.
        for (Supplier<class_1914> listing : listings) {
            class_1914 offer = listing.get();
            if (offer != null) {
                offers.add(offer);
            }
        }
    }
}
