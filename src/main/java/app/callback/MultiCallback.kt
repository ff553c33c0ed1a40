/*
 * Bundles many unrelated callback implementations into one class, where each instance captures one
 * target object and an integer that selects its behaviour. The methods with several branches
 * (accept, runOnController, runInSession and invoke(listener)) switch on data. The other methods
 * ignore data and cast target to the one type they expect. The secondary constructors fix data to
 * 22, 24 or 25 and keep only one argument as target, so values 24 and 25 reach the matching
 * branches of invoke(listener) later. A target of the wrong type for the chosen path fails with
 * ClassCastException at the cast.
 */
package app.callback

import action.Action
import analytics.EventTime
import analytics.MediaMetricsCollector
import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.media3.common.Metadata
import collect.ItemList
import collect.ListBuilder
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.torvitor.android.ui.MainViewModel
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import content.ContentInfoBuilder
import content.ContentInfoBuilderImpl
import content.ViewHelper
import data.PaywallType
import data.SubscriptionRepository
import exo.DecoderCounters
import exo.PlayerImpl
import futures.ImmediateFuture
import graph.GraphResponse
import graph.JsonObjectCallback
import inputcontent.ContentInfoHolder
import java.io.IOException
import loader.LoaderHost
import loader.LoaderSource
import logtree.LogForest
import mediacodec.CodecInfo
import mediacodec.CodecUtil
import mediacodec.ScoreProvider
import org.json.JSONException
import org.json.JSONObject
import platform.ContentInfoBuilderApi31
import player.PlayerListener
import player.Rating
import player.Timeline
import profilestate.ProfileUiState
import remoteconfig.FetchResponse
import remoteconfig.ListenerNotifier
import session.ConnectionState
import session.ControllerImpl
import session.ControllerInfo
import session.ControllerPlayerTask
import session.ControllerTask
import session.CustomLayouts
import session.MediaSessionImpl
import session.MediaSessionStub
import session.MediaUtils
import session.PlayerWrapper
import session.SessionPositionInfo
import session.SessionResult
import session.SessionTask
import session.SessionToken
import sessionevents.SessionEvent
import sessionevents.SessionEvents
import source.LoadEventInfo
import source.MediaLoadData
import state.MutableValue
import tasks.OnCompleteListener
import tasks.SuccessContinuation
import tasks.Task
import taskutil.TaskResults
import text.CueGroup
import transport.Transformer
import util.Consumer
import util.ListenerEvent
import util.LogUtil
import kotlin.text.Charsets

// `data` selects which callback behaviour runs; `target` is the captured object it works on.
class MultiCallback(@JvmField val data: Int, @JvmField val target: Any?) : Consumer, Action, ListenerEvent,
  SuccessContinuation, OnCompleteListener, JsonObjectCallback, Transformer, ControllerTask, SessionTask,
  ControllerPlayerTask, ScoreProvider, DeepLinkListener {

  /**
   * Ignores the incoming result and returns an already completed task that holds the captured
   * FetchResponse, so the continuation always yields that same response.
   */
  override fun then(result: Any?): Task {
    target as FetchResponse
    return TaskResults.forResult(target)
  }

  /**
   * Hands the session's player wrapper to the captured consumer; the controller info is not used.
   */
  override fun runOnPlayer(player: PlayerWrapper, controller: ControllerInfo) {
    target as Consumer
    target.accept(player)
  }

  /**
   * Encodes the session event to a string with the shared encoder, logs it at debug level, and
   * returns its UTF-8 bytes.
   */
  override fun apply(value: Any?): Any {
    val msg = SessionEvents.SESSION_EVENT_ENCODER.encode(value as SessionEvent)
    Log.d("EventGDTLogger", "Session Event: " + msg)
    return msg.toByteArray(Charsets.UTF_8)
  }

  /**
   * Scores a codec against the captured format. The score is 1 only when the codec's MIME type
   * equals the format's n or its alternative MIME type and the codec reports the format as
   * supported with the second argument false; every other case gives 0.
   */
  override fun getScore(item: Any?): Int {
    item as CodecInfo
    val other = target as androidx.media3.common.b_2
    if (item.mimeType == other.n || item.mimeType == CodecUtil.getAlternativeMimeType(other)) {
      return if (item.isFormatSupported(other, false)) 1 else 0
    }

    return 0
  }

  override fun accept(value: Any?) {
    when (data) {
      0 ->
        {
          value as CuesWithTiming
          target as SubtitleExtractor
          // The new sample is always appended to samples, but it is written out only when no seek
          // time is set or the cue starts at or after it. For example, seekTimeUs 5,000,000 with
          // startTimeUs 4,000,000 is stored but not written.
          val b = value.startTimeUs
          val e = CueEncoder.encode(value.cues, value.durationUs)
          val j = Sample(b, e)
          target.samples.add(j)
          val l = target.seekTimeUs
          // -9223372036854775807L marks an unset time.
          if (l == -9223372036854775807L || value.startTimeUs >= l) {
            target.writeToSampleOutput(j)
          }
          return
        }

      1 ->
        {
          value as CuesWithTiming
          target as ListBuilder
          target.add(value)
          return
        }

      else ->
        {
          value as PlayerWrapper
          // A null target passes null to setVideoSurface.
          value.setVideoSurface(target as Surface?)
          return
        }
    }
  }

  /**
   * Delivers IME-supplied content to the captured view and returns true only when
   * performReceiveContent returns null.
   */
  fun commitContent(info: ContentInfoHolder, flags: Int, opts: Bundle?): Boolean {
    var b: Bundle? = opts
    // On API 25 or later with flag bit 1 set, permission is requested through the holder first. A
    // failure is logged and returns false before anything is delivered.
    if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
      try {
        info.impl.requestPermission()
      } catch (e: Exception) {
        Log.w(
          "InputConnectionCompat",
          "Can't insert content from IME; requestPermission() failed",
          e
        )
        return false
      }
      val inputInfoParcel = info.impl.getInputContentInfo() as Parcelable?
      b = if (b == null) {
        Bundle()
      } else {
        Bundle(b)
      }
      b.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputInfoParcel)
    }

    val it = info.impl
    val clipData = ClipData(
      it.getDescription(),
      ClipData.Item(it.getContentUri()))
    val builder: ContentInfoBuilder
    // Both branches set the same clip data and the same source value 2; only the builder type
    // depends on the API level.
    if (Build.VERSION.SDK_INT >= 31) {
      builder = ContentInfoBuilderApi31(clipData, 2)
    } else {
      val impl = ContentInfoBuilderImpl()
      builder = impl
      impl.clip = clipData
      impl.source = 2
    }
    builder.setLinkUri(it.getLinkUri())
    builder.setExtras(b)
    return ViewHelper.performReceiveContent(target as View, builder.build()) == null
  }

  /**
   * Runs only for a successful task; a failed task leaves paywallFlow unchanged.
   */
  override fun onComplete(task: Task) {
    target as SubscriptionRepository
    if (task.isSuccessful()) {
      val h = target.remoteConfig.getHandler
      val c =
        h.activeCache
          .getCached()
      // Reads the subscription key from the active config first. A missing cache or a
      // JSONException counts as absent.
      var k: String? = null
      if (c != null) {
        try {
          k = c.configs
            .getString("subscription")
        } catch (ignored: JSONException) {
          k = null
        }
      } else {
        k = null
      }

      // Listeners are notified with the active config only when the active value exists. Each
      // listener is notified on the handler's executor while the listener collection's lock is
      // held. The defaults fallback notifies no one.
      if (k != null) {
        val e =
          h.activeCache
            .getCached()
        if (e != null) {
          val queue = h.listeners
          synchronized(queue) {
            for (iteratorVar in h.listeners) {
              h.executor.execute(
                ListenerNotifier(iteratorVar, e)
              )
            }
          }
        }
      } else {
        val g =
          h.defaultsCache
            .getCached()
        if (g != null) {
          try {
            k = g.configs
              .getString("subscription")
          } catch (ignored: JSONException) {
            k = null
          }
        } else {
          k = null
        }
        // When neither cache has a value, a warning is logged and an empty string is used for the
        // match below.
        if (k == null) {
          Log.w(
            "FirebaseRemoteConfig",
            "No value of type 'String' exists for parameter key 'subscription'."
          )
          k = ""
        }
      }

      // Picks the first PaywallType whose key equals the resolved value; if none matches,
      // Testimonials is published.
      var found: PaywallType? = null
      for (entry in PaywallType.values()) {
        if (entry.key == k) {
          found = entry
          break
        }
      }
      target.paywallFlow.updateState(
        null,
        found ?: PaywallType.Testimonials
      )
    }
  }

  /**
   * Sets the captured mutable value to true, so repeated calls have the same effect.
   */
  override fun invoke() {
    target as MutableValue
    target.setValue(true)
  }

  override fun runOnController(controller: ControllerImpl) {
    when (data) {
      11 ->
        {
          // Applies a connection result only once. If iSession is already set, the repeat is
          // logged, the instance is released and no field is overwritten.
          val e = controller.instance
          if (controller.iSession != null) {
            LogUtil.warn(
              "MCImplBase",
              "Cannot be notified about the connection result many times. Probably a bug or malicious app."
            )
            e.release()
            return
          }

          target as ConnectionState
          controller.iSession = target.sessionBinder
          controller.sessionCommands = target.sessionCommands
          controller.playerCommandsFromSession = target.playerCommandsFromSession
          controller.playerCommandsFromPlayer = target.playerCommandsFromPlayer
          // Allowed player commands are the intersection of what the session and the player
          // permit. The custom layout is resolved against those commands and the session commands,
          // and the original layout is kept alongside.
          val commands = ControllerImpl.createIntersectedCommands(
            controller.playerCommandsFromSession,
            controller.playerCommandsFromPlayer
          )
          controller.intersectedPlayerCommands = commands
          controller.customLayoutOriginal = target.customLayout
          controller.customLayout =
            CustomLayouts.resolve(
              controller.customLayoutOriginal,
              controller.sessionCommands,
              commands
            )
          controller.playerInfo = target.playerInfo
          // Death of the session binder is watched through deathRecipient; a RemoteException here
          // releases the instance instead of accepting it.
          try {
            target.sessionBinder
              .asBinder()
              .linkToDeath(controller.deathRecipient, 0)
          } catch (ignored: RemoteException) {
            e.release()
            return
          }

          // The connected token combines the uid and package name of the token used to connect
          // with the versions, binder and extras reported by the session.
          val uid =
            controller.token.impl.getUid()
          val packageName =
            controller.token.impl
              .getPackageName()
          val token = SessionToken(
            uid,
            target.libraryVersion,
            target.sessionInterfaceVersion,
            packageName,
            target.sessionBinder,
            target.tokenExtras
          )
          controller.connectedToken = token
          // notifyAccepted runs only after every field and the token have been set.
          e.notifyAccepted()
          return
        }

      else -> {
        // Position updates apply only when connected with no pending masking futures, and only if
        // the update is strictly newer and in the same period or ad. For example, with a stored
        // eventTimeMs of 1000, an incoming 1200 is taken and an incoming 1000 is dropped.
        if (controller.isConnected() && controller.pendingMaskingSequencedFutureNumbers.isEmpty()) {
          val h = controller.playerInfo.sessionPositionInfo
          val n = h.eventTimeMs
          target as SessionPositionInfo
          if (n < target.eventTimeMs && MediaUtils.inSamePeriodOrAd(target, h)) {
            controller.playerInfo = controller.playerInfo.copyWithSessionPositionInfo(target)
          }
        }
        return
      }
    }
  }

  override fun runInSession(
    session: MediaSessionImpl,
    controller: ControllerInfo,
    sequence: Int,
  ): Any? {
    // Value 13 forwards a media item request, 15 runs a captured player task, and any other value
    // forwards a rating; the callback's result is returned as it is.
    val captured = target
    return when (data) {
      13 -> session.onMediaItemsRequest(controller, captured as ItemList)

      15 -> {
        // A released session skips both the task and the result, yet DONE is still returned.
        // Otherwise the task runs on the player wrapper and result code 0 is sent for this
        // sequence.
        if (!session.isReleased()) {
          val player = session.playerWrapper
          (captured as ControllerPlayerTask).runOnPlayer(player, controller)
          MediaSessionStub.sendSessionResult(
            controller,
            sequence,
            SessionResult(0)
          )
        }
        ImmediateFuture.DONE
      }

      else -> {
        val k = session.instance
        // The controller is resolved for the callback before the rating is passed on together with
        // the session instance.
        val resolved = session.resolveControllerInfoForCallback(controller)
        session.callback.onSetRating(
          k,
          resolved,
          captured as Rating
        )
      }
    }
  }

  override fun onDeepLinking(result: DeepLinkResult) {
    target as MainViewModel
    val status = result.getStatus()
    // Only FOUND changes state: the deep link value is appended as the query of a fixed URL, and
    // the parsed Uri is queued in deepLinks.uris. Any exception there is caught and logged.
    when (status) {
      DeepLinkResult.Status.FOUND ->
        {
          LogForest.log(*arrayOfNulls<Any>(0))
          val deepLink: DeepLink = result.getDeepLink()
          try {
            val deepLinkValue = deepLink.getDeepLinkValue()
            LogForest.log()
            target.deepLinks.uris.add(
              Uri.parse("https://www.deeplinks.example/?" + deepLinkValue)
            )
          } catch (e: Exception) {
            e.toString()
            LogForest.log(*arrayOfNulls<Any>(0))
          }
        }

      // NOT_FOUND and ERROR only log; any status outside the three listed ones throws.
      DeepLinkResult.Status.NOT_FOUND ->
        {
          LogForest.log(*arrayOfNulls<Any>(0))
        }

      DeepLinkResult.Status.ERROR ->
        {
          result.toString()
          LogForest.log(*arrayOfNulls<Any>(0))
        }

      else -> throw NoWhenBranchMatchedException()
    }
  }

  override fun onProfilePictureFetched(
    jSONObject: JSONObject?,
    response: GraphResponse?,
  ) {
    target as ProfileViewModel
    // getString throws JSONException when id is missing, and a null object gives a null id.
    val string: String? = jSONObject?.getString("id")
    val uiState = target.uiState
    var value: Any?
    do {
      value = uiState.getValue()
      val profileUiState = value as ProfileUiState
      val url = String.format("https://graph.facebook.com/%s/picture?width=256&height=256", string)
    } while (!uiState.compareAndSet(
        value,
        ProfileUiState.copyWith(
          profileUiState,
          null,
          null,
          Uri.parse(url),
          null,
          null,
          null,
          null,
          null,
          null,
          false,
          null,
          false,
          null,
          8187
        )
      )
    )
  }

  /**
   * Keeps only host as target; source is not stored.
   */
  constructor(host: LoaderHost?, source: LoaderSource?) : this(22, host)

  /**
   * Keeps the counters for branch 24 of invoke(listener); eventTime is not stored.
   */
  constructor(eventTime: EventTime?, counters: DecoderCounters?) : this(24, counters)

  /**
   * Keeps only the load data, which the default branch of invoke(listener) writes into
   * ioErrorType; the other arguments are not stored.
   */
  constructor(
    eventTime: EventTime?,
    loadEventInfo: LoadEventInfo?,
    mediaLoadData: MediaLoadData?,
    error: IOException?,
    wasCanceled: Boolean,
  ) : this(25, mediaLoadData)

  /**
   * Notifies a single listener with the captured value. Branch 19 reads the playback state at the
   * time of the call, not at the time this object was built.
   */
  override fun invoke(listener: Any?) {
    when (data) {
      5 ->
        {
          listener as PlayerListener
          target as Timeline
          listener.onTimelineChanged(target, 1)
          return
        }

      18 ->
        {
          listener as PlayerListener
          target as CueGroup
          listener.onCues(target)
          return
        }

      19 ->
        {
          listener as PlayerListener
          target as PlayerImpl
          listener.onPlaybackStateChanged(
            target.playbackInfo.playbackState
          )
          return
        }

      20 ->
        {
          listener as PlayerListener
          target as Metadata
          listener.onMetadata(target)
          return
        }

      24 ->
        {
          listener as MediaMetricsCollector
          target as DecoderCounters
          // Adds this decoder's dropped and rendered buffer counts to the collector's running
          // totals; for example, 3 new dropped buffers on a stored 2 make 5.
          val i = listener.droppedFrames
          val j = target.droppedBufferCount
          listener.droppedFrames = i + j
          listener.playedFrames += target.renderedOutputBufferCount
          return
        }

      else ->
        {
          listener as MediaMetricsCollector
          target as MediaLoadData
          listener.ioErrorType = target.dataType
          return
        }
    }
  }
}
