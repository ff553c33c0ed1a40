package app.ui.slider

// The decompiled code's invented name for the slider that SliderTouchListener's kinds 0 and 1 drive
// (mapped as V/Aliases.kt describes): the VerticalSeekBar library's view, a stand-in here
// (stubs/android), which ProgressSliderFactory builds for the rate-day score.
typealias SliderView = com.lukelorusso.verticalseekbar.VerticalSeekBar
