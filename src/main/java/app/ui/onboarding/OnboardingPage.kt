package app.ui.onboarding

/** One onboarding page: its heading and its picture. */
data class OnboardingPage(val titleRes: Int, val imageRes: Int)
