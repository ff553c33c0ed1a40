/*
 * Draws one onboarding pager page: a centred title above an image, both picked by page index from
 * a fixed list of four title and image resource pairs. The caller's pager supplies the index, so
 * its page count must not exceed the list's size.
 */
package app.ui.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.titleSmallStyle
import com.torvitor.android.R

/** Renders an onboarding content page. */
object OnboardingPageContent {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // Indexing the list means page must be 0 to 3; page 4 or a negative index throws
        // IndexOutOfBoundsException. The list is rebuilt on every recomposition.
        val item = listOf(
            OnboardingPage(R.string.heading_top_research_driven, R.drawable.image_one),
            OnboardingPage(R.string.heading_seamless_user_experience, R.drawable.image_two),
            OnboardingPage(R.string.heading_powerful_features, R.drawable.image_three),
            OnboardingPage(R.string.heading_56_skills_many_more, R.drawable.image_four),
        )[page]
        Column(
            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Colour comes from the Material 3 colour scheme, while the style is titleSmallStyle
            // read from the non-3 Material typography.
            Text(
                text = androidx.compose.ui.res.stringResource(item.titleRes),
                modifier = androidx.compose.ui.Modifier
                    .padding(top = 8.dp, bottom = 0.dp),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = androidx.compose.material.MaterialTheme.typography.titleSmallStyle,
            )
            // A null contentDescription leaves the image decorative for accessibility. Fit scales
            // it to its bounds without changing its aspect ratio, 40dp below the title.
            Image(
                painter = painterResource(item.imageRes),
                modifier = androidx.compose.ui.Modifier
                    .padding(top = 40.dp, bottom = 0.dp),
                contentDescription = null,
                contentScale = ContentScale.Fit,
            )
        }
    }
}
