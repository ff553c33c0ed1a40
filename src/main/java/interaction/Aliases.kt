package interaction

// Invented name of app/ui/ComposableLambdaWrapper.kt for Compose's interaction source.
typealias InteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
