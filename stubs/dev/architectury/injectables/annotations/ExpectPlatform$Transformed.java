// Stand-in for the marker Architectury's transformer leaves on a platform method.
package dev.architectury.injectables.annotations;

public @interface ExpectPlatform$Transformed {
}
