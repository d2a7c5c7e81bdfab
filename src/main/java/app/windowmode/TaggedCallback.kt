/*
 * Adapts one object to many callback interfaces, and most overrides cast the stored target to the
 * type that callback expects before forwarding the call. The creator must pair the target with the
 * interface it will be invoked through, because any other pairing fails with ClassCastException at
 * call time. The tag matters only in onSuccess, then and a(Boolean), where several interfaces
 * share one signature. The then branches return whether the task succeeded.
 */
package app.windowmode

import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.datastore.preferences.protobuf.i1_2
import androidx.media3.common.o_2

import com.applovin.impl.fi_2
import com.applovin.impl.mediation.e_2
import com.applovin.mediation.adapter.MaxAdapter
import com.car.sound.engines.simulator.driving.ui.fragment.HomeFragment
import com.google.ads.mediation.unity.UnityMediationAdapter
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.ironsource.b9_2
import com.ironsource.md_2
import com.ironsource.sdk.controller.v_2
import com.my.target.b0_2
import com.my.target.b3_2
import com.my.target.c1_2
import com.my.target.c3_2
import com.my.target.d3_2
import com.my.target.j0_2
import com.my.target.t1_2
import com.my.target.u0_2
import com.my.target.w0_2
import com.my.target.z0_2
import com.unity3d.ads.IUnityAdsTokenListener
import com.vungle.ads.internal.platform.a_2

import ad.view.ContentSection
import ad.view.SectionBase
import ad.view.SectionEvent
import ad.view.SectionEventListener

import abt.ExperimentException
import analytics.EventReceiver
import app.activityresult.ActivityResultCallback
import components.DeferredValue
import components.ValueProvider
import configstore.ConfigContainer
import connector.EventForwarder
import crashreport.RolloutsStateRecorder
import dispatch.TaggedRunnable
import events.EventFlags
import events.ListenerGroup
import loading.Loader
import media.Listeners
import media.ValueSink
import player.PlayerHost
import presenter.SectionPresenter
import remoteconfig.ConfigException
import remoteconfig.RemoteConfigClient
import reports.ReportResult
import rolloutsinterop.RolloutsRegistrar
import storage.EventStore
import storage.StoreOperation
import sync.SyncGuard
import timeline.TimedEntry
import timer.TimerCompletionCallback
import updates.ListenerUpdate
import work.TaskRunner

import java.util.concurrent.CountDownLatch

import org.json.JSONException

/** Shared callback whose behaviour for the multi-purpose methods is chosen by [tag]. */
public class TaggedCallback(
  public val target:Any,
  public val tag:Int
) : Listeners.Event<Any?>,ValueSink<Any?>,Loader.Callback,MaxAdapter.OnCompletionListener,ActivityResultCallback<Any?>,
    OnSuccessListener<Any?>,IUnityAdsTokenListener,SyncGuard.GuardedWork<Any?>,EventStore.Query<Any?, Any?>,ListenerGroup.FinishedCallback<Any?>,
    TimerCompletionCallback.Listener,EventReceiver,DeferredValue.Handler<Any?>,Continuation<Any?, Any?>,b9_2.d_2,SectionEventListener,
    c3_2.a_2,j0_2.b_2,z0_2.b_2,u0_2.a_2,d3_2.b_2.a_2,TaskRunner.Listener{
  /**
   * Passes target, which must be a v_2, and the argument to the static v_2.a.
   */
  override fun a(md:md_2){
  v_2.a(target as v_2,md)
  }

  override fun accept(`object`:Any?) {
  val time = (`object` as TimedEntry).time
  throw NullPointerException()
  }

  /**
   * Groups cursor rows by event id into the map held in target and returns null, so the caller
   * reads the result from that map. Column 0 is the event id, and columns 1 and 2 build the tag.
   * Rows (5,"a","x") and (5,"b","y") give map[5] = {Tag(a,x), Tag(b,y)}.
   */
  override fun apply(input:Any?):Any? {
  val tagsByEventId = target as MutableMap<Long, MutableSet<EventStore.Tag>>
  val cursor = input as Cursor
  // Reads from the cursor's current position, so rows already consumed by the caller are not
  // grouped; the cursor is left open.
  while (cursor.moveToNext()) {
  val eventId = cursor.getLong(0)
  var tags = tagsByEventId[eventId]
  // Creates each event's set on its first row, and later rows for the same id add to it.
  if (tags == null) {
  tags = HashSet()
  tagsByEventId[eventId] = tags
  }
  tags.add(EventStore.Tag(cursor.getString(1), cursor.getString(2)))
  }
  return null
  }

  override fun onEvent(bundle:Bundle) {
  (target as EventForwarder).receiver.onEvent(bundle)
  }

  override fun c() {
  (target as w0_2).n()
  }

  /**
   * Runs once the deferred registrar is available and subscribes the recorder in target to it.
   */
  override fun handle(deferredComponent:ValueProvider<Any?>) {
  (deferredComponent.get() as RolloutsRegistrar).registerSubscriber(target as RolloutsStateRecorder)
  // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for that tag.
  if (Log.isLoggable("FirebaseCrashlytics", 3)) {
  Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
  }
  }

  /**
   * Runs the store operation in target and returns its result unchanged to the guard that invoked
   * this.
   */
  override fun execute():Any? {
  return (target as StoreOperation).perform()
  }

  /**
   * Ignores target and flags, and the finished object itself must be the player listener.
   */
  override fun onFinished(`object`:Any?,flags:EventFlags) {
  (`object` as PlayerHost.Listener).onEventsFlushed()
  }

  override fun onSectionEvent(adView:SectionBase,reason:SectionEvent) {
  (target as SectionPresenter).handle(adView as ContentSection,reason)
  }

  override fun invoke(player:Any?) {
  (player as o_2.c_2).y(target as ListenerUpdate)
  }

  /**
   * Ignores the result, and reading viewModelLazy.value creates the view model on its first
   * access.
   */
  override fun onActivityResult(result:Any?){
  (target as HomeFragment).viewModelLazy.value.onPermissionResult()
  }

  override fun onCompletion(initializationStatus:MaxAdapter.InitializationStatus?,str:String?) {
  e_2.b(target as fi_2,initializationStatus,str)
  }

  /**
   * With tag 7 the target is a plain Kotlin function that receives the success value, and every
   * other tag expects an AppSetIdInfo.
   */
  override fun onSuccess(`object`:Any?){
  when(this.tag){
  7->  (target as (Any?) -> Unit).invoke(`object`)
  else-> a_2.a(target as a_2,`object` as AppSetIdInfo)
  }
  }

  override fun onUnityAdsTokenReady(str:String?) {
  UnityMediationAdapter.a(target as SignalCallbacks,str)
  }

  /**
   * Tag 16 handles an enqueued crash report and any other tag handles fetched remote config, and
   * both return false only when the task failed.
   */
  override fun then(task:Task<Any?>):Any?{
  var succeeded = true
  return when(this.tag){

  16-> {
  if (task.isSuccessful) {
  val result = task.result as ReportResult
  val logger = i1_2.g
  logger.s("Crashlytics report successfully enqueued to DataTransport: " + result.sessionId())
  val file = result.reportFile()
  // The report file is deleted only after a successful enqueue, and a failed delete is logged but
  // still returns true.
  if (file.delete()) {
  logger.s("Deleted report file: " + file.path)
  } else {
  logger.a0("Crashlytics could not delete report file: " + file.path, null)
  }
  } else {
  // The task's exception is logged and false is returned, and the report file is kept.
  Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
  succeeded = false
  }
  succeeded
  }
  else-> {
  val client = target as RemoteConfigClient
  if (task.isSuccessful) {
  // Under the cache's lock, the cached task is replaced with one already completed with null.
  val cache = client.activatedCache
  synchronized(cache) {
  cache.cachedTask = Tasks.forResult(null)
  }
  val storage = cache.storage
  // Under the storage lock, the file named by the storage is deleted from the app's context.
  synchronized(storage) {
  storage.context.deleteFile(storage.fileName)
  }
  val container = task.result as ConfigContainer?
  if (container != null) {
  val experiments = container.abtExperiments
  val experimentUpdater = client.experimentUpdater
  // Experiments are replaced only when an updater exists, and parse or update errors are logged
  // without stopping the rollout publishing below.
  if (experimentUpdater != null) {
  try {
  experimentUpdater.replaceAll(RemoteConfigClient.toExperimentMaps(experiments))
  } catch (e: JSONException) {
  Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
  } catch (e: ExperimentException) {
  Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
  }
  }
  val publisher = client.rolloutsPublisher
  try {
  val state = publisher.converter.toRolloutsState(container)
  // Each subscriber gets its own tag-9 TaggedRunnable on the publisher's executor, and a
  // conversion failure skips every subscriber.
  for (subscriber in publisher.subscribers) {
  publisher.executor.execute(TaggedRunnable(9, subscriber, state))
  }
  } catch (e: ConfigException) {
  Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e)
  }
  } else {
  // A null container is logged, yet the task still counts as succeeded.
  Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
  }
  } else {
  // Returns false without logging anything.
  succeeded = false
  }
  succeeded
  }
  }
  }

  override fun a(z:Boolean) {
  when(this.tag){

  // Counts down whatever z is, so a waiting thread is released on either outcome.
  22-> (target as CountDownLatch).countDown()
  else-> {
  // For any other tag the flag is acted on only when it is true.
  val view = target as b3_2
  if (z) {
  (view.h as c1_2.a_2).b!!
  }
  }
  }
  }

  /**
   * Forwards the index to the listener only when the view is enabled and a listener is set, so
   * calls from a disabled view are dropped.
   */
  override fun a(i:Int,view:View) {
  val b0 = target as b0_2
  if (view.isEnabled) {
  val listener = b0.u
  if (listener != null) {
  (listener as t1_2.d_2).a(i)
  }
  }
  }
}
