/*
 * Home event subtype that carries one DareFile as its story.
 */
package app.home

import com.torvitor.android.data.source.newtwork.response.DareFile

internal class StoryEvent(val story: DareFile): HomeEvent()
