// Stand-in for Architectury's ExpectPlatform marker and the Transformed marker its transformer leaves.
package dev.architectury.injectables.annotations;

public @interface ExpectPlatform {
    @interface Transformed {
    }
}
