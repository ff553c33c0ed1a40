package runtime

// Invented name of the decompiled code for the Compose runtime's Composer.
typealias ComposerHandle = androidx.compose.runtime.Composer
