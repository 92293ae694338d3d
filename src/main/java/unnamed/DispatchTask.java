/*
 * Packs a deferred action into a Runnable: the constructor stores an integer kind and two untyped
 * objects, and run() switches on the kind, casts both objects to the types that branch expects and
 * performs one step. The branches hand work to dispatchers and callbacks, wire up or tear down
 * camera and GL surfaces, change LiveData observer registrations, answer Flutter method channels
 * and finish a map snapshot. The creator must pair each kind with objects of the matching types,
 * because a mismatch only fails as a ClassCastException when run() executes. Kinds without their
 * own branch, including every value above 28, fall to the default dispatch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.widget.TextView;

import androidx.car.app.hardware.common.OnCarDataAvailableListener;
import androidx.lifecycle.Observer;

import com.quaririo.foxtms_navigation.MainActivity;
import com.quaririo.foxtms_navigation.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.maplibre.android.log.Logger;
import org.maplibre.android.snapshotter.MapSnapshot;
import org.maplibre.android.snapshotter.MapSnapshotter;

import io.flutter.plugin.common.MethodChannel;

import kotlin.collections.ArraysKt;

// Runs one of several deferred actions, chosen by __kind, on the two captured objects.
public final class DispatchTask implements Runnable{public final Object first;public final int __kind;public final Object second;public DispatchTask(Object first,int kind,Object second){this.__kind=kind;this.first=first;this.second=second;}private final void releaseCameraPipeline(){CameraPipeline pipeline=(CameraPipeline)this.first;ResultCallback callback=(ResultCallback)this.second;var presence=pipeline.presence;if(!presence.stopped.getAndSet(true)){var queue=presence.queue;queue.getClass();queue.active=false;synchronized(queue.lock){queue.current=null;queue.count=0;queue.items.clear();}var idFlow=presence.idFlow;idFlow.getClass();Log.i("PipePresenceSrc","Stopping camera ID flow collection.");if(idFlow.collecting.compareAndSet(true,false)){AbstractResult job=idFlow.job;if(job!=null)job.cancel(null);idFlow.job=null;}if(presence.sessionState.hasValue()){CameraSessionState state=(CameraSessionState)presence.sessionState.getValue();synchronized(state.lock){if(state.released)throw new IllegalStateException("Check failed.");((SessionHandle)state.holder.ref.get()).close();state.released=true;}}}if(pipeline.handlerThread!=null){Executor executor=pipeline.executor;if(executor instanceof ManagedScheduledExecutor){ManagedScheduledExecutor managed=(ManagedScheduledExecutor)executor;synchronized(managed.lock){if(!managed.pool.isShutdown())managed.pool.shutdown();}}pipeline.handlerThread.quit();}callback.complete(null);}
/**
 * Kind 0 and the default branch both call dispatch, but kind 0 passes a Task while the default
 * passes a TaskArgument, so they reach different overloads.
 */
@Override public final void run(){switch(this.__kind){case 0:{Task task=(Task)this.first;TaskDispatcher dispatcher=(TaskDispatcher)this.second;dispatcher.dispatch(task);break;}
// The map is handed over as a Serializable; when no listener is attached the result is dropped
// without any error.
case 1:{ResultChannel channel=(ResultChannel)this.first;Map map=(Map)this.second;ScannerListener listener=(ScannerListener)channel.listener;if(listener!=null)listener.onResult((Serializable)map);break;}
// The error code is fixed and the message becomes the detail; like kind 1, it does nothing when
// the listener is null.
case 2:{ResultChannel channel=(ResultChannel)this.first;String message=(String)this.second;ScannerListener listener=(ScannerListener)channel.listener;if(listener!=null)listener.onError("MOBILE_SCANNER_BARCODE_ERROR",message);break;}
// A sequence id of -1 is passed because no real capture sequence id is captured in this task.
case 3:{CaptureSequenceCallback sequenceCallback=(CaptureSequenceCallback)this.first;CameraCaptureSession session=(CameraCaptureSession)this.second;sequenceCallback.callback.onCaptureSequenceAborted(session,(-1));break;}
// Removal matches on id alone, so every registry key sharing an id with a removed key goes, not
// just equal keys. For example, if removed holds a key with id "a" and the registry holds two
// different keys with id "a", both are dropped. Matches are gathered into a list first because
// removing from the map while iterating its keySet would throw ConcurrentModificationException.
case 4:{SelectionHandler handler=(SelectionHandler)this.first;Set removed=(Set)this.second;var registry=handler.registry;Threads.checkMainThread();synchronized(registry.lock){for(SelectionKey key:(Set<SelectionKey>)removed){ArrayList<SelectionKey> matching=new ArrayList<>();for(Object candidate:((HashMap)registry.selections).keySet()){if(((SelectionKey)candidate).id.equals(key.id))matching.add((SelectionKey)candidate);}for(SelectionKey match:matching)((HashMap)registry.selections).remove(match);}}break;}
case 5:{LifecycleOwnerKey ownerKey=(LifecycleOwnerKey)this.first;Observer holder=(Observer)this.second;ownerKey.lifecycleHost().getLiveData().addObserver(holder);break;}
// observeForever: registers the observer unless it is already bound to a lifecycle.
case 6:{LifecycleHost host=(LifecycleHost)this.first;Observer observer=(Observer)this.second;LiveDataOwner liveData=host.getLiveData();liveData.getClass();LiveDataOwner.assertMainThread("observeForever");ObserverBinding binding=new ForeverObserverBinding(liveData,observer);var observers=liveData.observers;ObserverEntry existing=observers.get(observer);Object previous=null;if(existing!=null)previous=existing.value;else{ObserverEntry entry=new ObserverEntry(observer,binding);observers.size++;ObserverEntry last=observers.tail;if(last==null){observers.head=entry;observers.tail=entry;}else{last.next=entry;entry.previous=last;observers.tail=entry;}}ObserverBinding previousBinding=(ObserverBinding)previous;if(!(previousBinding instanceof LifecycleObserverBinding)){if(previousBinding==null)binding.activeStateChanged(true);}else{ErrorReporter.warn("Cannot add the same observer with different lifecycles");}break;}
// The shared subscription is detached only when the last owner leaves. owner is cleared with it,
// so a later registration starts from an empty state.
case 7:{ObserverRegistry registry=(ObserverRegistry)this.first;LifecycleOwnerKey owner=(LifecycleOwnerKey)this.second;synchronized(registry.lock){registry.owners.remove(owner);if(registry.owners.isEmpty()&&registry.subscription!=null){registry.subscription.detach(null);registry.subscription=null;registry.owner=null;}}break;}
case 8:{ConsumerCallback consumer=(ConsumerCallback)this.first;CaptureOutcome outcome=(CaptureOutcome)this.second;consumer.accept(outcome);break;}
// Teardown runs in a fixed order. The presence step runs once, because stopped is flipped by
// getAndSet. It clears the queue under its lock, cancels the ID flow job if it was collecting and
// closes the session handle; that close throws if the state is already released. Executor shutdown
// and the handler-thread quit run whenever handlerThread is set. complete(null) comes last, so the
// callback only fires after all of this.
case 9:releaseCameraPipeline();break;
case 10:{StringCallback callback = (StringCallback) this.first; String value = (String) this.second; callback.deliver(value); break;}
// first is a map entry whose key is the listener; second is passed through unchanged as the car
// data.
case 11:((OnCarDataAvailableListener)((Map.Entry)this.first).getKey()).onCarDataAvailable(this.second);break;
case 12:{ValueReceiver receiver=(ValueReceiver)this.first;ValueArgument argument=(ValueArgument)this.second;receiver.onValue(argument);break;}
// Tag 1 marks the callback as coming from this holder type. The surface is stored both as the
// config's current surface and in surfaces keyed by the request, so the request can find its
// surface later.
case 13:{SurfaceProviderHolder holder=(SurfaceProviderHolder)this.first;OutputSurfaceRequest request=(OutputSurfaceRequest)this.second;Surface surface = request.provideSurface(holder.executor, new SurfaceRequestCallback(holder,(1),request));holder.config.setSurface(surface);holder.surfaces.put(request, surface);break;}
// Counts the frame, then makes the GL context current and checks for errors before creating the
// SurfaceTexture on the config's texture id, sized to the output. The listener and executor are
// installed under the output's lock, and a transform already waiting there is sent at once so it
// is not lost. Only then is the surface provided and the frame listener attached on the holder's
// handler.
case 14:{SurfaceProviderHolder holder=(SurfaceProviderHolder)this.first;OutputSurface output=(OutputSurface)this.second;holder.frameCount++;var cfg=holder.config;GlUtils.makeCurrent(cfg.display, true);GlUtils.checkGlError(cfg.glContext);int textureId=cfg.textureId;var texture=new SurfaceTexture(textureId);texture.setDefaultBufferSize(output.size.getWidth(), output.size.getHeight());var surface=new Surface(texture);GlExecutor executor=holder.executor;FrameListener listener=new FrameListener(holder,(4),output);PendingTransform transform;synchronized(output.lock){output.listener=listener;output.executor=executor;transform=output.transform;}if(transform!=null)executor.execute(new SurfaceTask(listener,transform,0));output.provideSurface(surface,holder.executor,new SurfaceCallback(holder,output,texture,surface));texture.setOnFrameAvailableListener(holder, holder.handler);break;}
// Blocks until the surface's termination future completes. On success it decrements the global
// active-surface count and logs both counters. Any exception is logged with the captured stack
// trace and rethrown as IllegalArgumentException; the message is built under the surface's lock so
// that closed and useCount are read together.
case 15:{ManagedSurface managedSurface=(ManagedSurface)this.first;String stackTrace=(String)this.second;try{managedSurface.terminationFuture.get();var remainingSurfaceCount=ManagedSurface.activeSurfaces.decrementAndGet();var remainingUseCount=ManagedSurface.activeUseCounts.get();managedSurface.logState(remainingSurfaceCount, remainingUseCount, "Surface terminated");}catch(Exception e){unnamed.Logger.e("DeferrableSurface", "Unexpected surface termination for " + managedSurface + "\n" + "Stack Trace:\n" + stackTrace);synchronized(managedSurface.lock){Throwable throwable = e;throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] " + "terminated with unexpected exception.", managedSurface,managedSurface.closed,managedSurface.useCount), throwable);}}break;}
// output.primary selects the normal or the overlay texture id. Only the secondary texture gets a
// frame-available listener; the primary one is just remembered on the holder.
case 16:{TextureHolder holder=(TextureHolder)this.first;OutputSurface output=(OutputSurface)this.second;holder.frameCount++;var textureIds=holder.config;boolean isNormal=output.primary;Size resolution=output.size;GlUtils.makeCurrent(textureIds.display, true);GlUtils.checkGlError(textureIds.glContext);var targetTextureId = isNormal ? textureIds.normalTextureId : textureIds.overlayTextureId;var targetTexture = new SurfaceTexture(targetTextureId);targetTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());var targetSurface=new Surface(targetTexture);output.provideSurface(targetSurface,holder.executor,new TextureCallback(holder,targetTexture,targetSurface));if(isNormal)holder.primaryTexture=targetTexture;else{holder.secondaryTexture=targetTexture;targetTexture.setOnFrameAvailableListener(holder, holder.handler);}break;}
// Same as kind 13, but with callback tag 2 for a TextureHolder.
case 17:{TextureHolder holder=(TextureHolder)this.first;OutputSurfaceRequest request=(OutputSurfaceRequest)this.second;Surface surface = request.provideSurface(holder.executor, new SurfaceRequestCallback(holder,(2),request));holder.config.setSurface(surface);holder.surfaces.put(request, surface);break;}
case 18:{FileCallback callback=(FileCallback)this.first;Uri uri=(Uri)this.second;callback.onFile(uri.getPath());break;}
// The fixed text is the error message and the IOException message is the detail.
case 19:{FileCallback callback = (FileCallback) this.first; IOException exception = (IOException) this.second; callback.onError("Error while saving file", exception.getMessage()); break;}
// Completes the pending Flutter call with the value as given, which may be null.
case 20:{ResultDelivery delivery=(ResultDelivery)this.first;Object value=this.second;delivery.channel.success(value);break;}
case 21:{ContentListener listener=(ContentListener)this.first;ContentEvent event=(ContentEvent)this.second;listener.resumeWith(event);break;}
// first must be non-null because it is closed unconditionally; second is optional.
case 22:{CloseableRef ref=(CloseableRef)this.first;CloseableRef otherRef=(CloseableRef)this.second;ref.close();if(otherRef!=null)otherRef.close();break;}
case 23:{SetHolder holder=(SetHolder)this.first;StateHolder state=(StateHolder) this.second;Set items=new HashSet<>();if(holder!=null)items.addAll(holder.items);((StateOwner)state.owner).getClass();break;}
// Sends the command with no reply handler; if the car channel is not yet set, the command is
// dropped.
case 24:{MainActivity activity=(MainActivity)this.first;String command=(String)this.second;var bridge=activity.carMethodChannel;if(bridge!=null)bridge.invokeMethod("carCommand",command,null);break;}
// A null snapshot answers success(null); otherwise the reply is a two-entry map with keys "bytes"
// and "gzip".
case 25:{MethodChannel.Result callback=(MethodChannel.Result)this.first;SnapshotData data=(SnapshotData)this.second;Object result=null;if(data!=null){Pair[] entries=new Pair[2];entries[0]=new Pair("bytes",data.bytes);entries[1]=new Pair("gzip",data.gzip);result=MapFactory.mapOf(entries);}callback.success(result);break;}
// Runs first and then second, skipping whichever is null.
case 26:{Runnable firstRunnable=(Runnable)this.first;Runnable secondRunnable=(Runnable)this.second;if(firstRunnable!=null)firstRunnable.run();if(secondRunnable!=null)secondRunnable.run();break;}
// Draws the logo and attribution onto the snapshot and hands it back as PNG bytes.
case 27:{var snapshotter=(MapSnapshotter)this.first;var snapshot=(MapSnapshot)this.second;if(snapshotter.callback!=null){var bitmap = snapshot.getBitmap();var canvas=new Canvas(bitmap);
// The logo is scaled by how much the snapshot differs in size from the screen, so it keeps roughly the same size on screen.
Context context=snapshotter.context;int margin=(int)context.getResources().getDisplayMetrics().density * 4;Drawable drawable=context.getResources().getDrawable(R.drawable.maplibre_logo_icon,null);Bitmap logo;if(drawable!=null){int width=drawable.getIntrinsicWidth();int height=drawable.getIntrinsicHeight();if(drawable instanceof BitmapDrawable){BitmapDrawable bitmapDrawable=(BitmapDrawable)drawable;if(bitmapDrawable.getBitmap()==null){ErrorReporter.warn("bitmap is null");return;}if(width==bitmapDrawable.getBitmap().getWidth()&&height==bitmapDrawable.getBitmap().getHeight())logo=bitmapDrawable.getBitmap();else logo=Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(),width,height,true);}else{Rect bounds=drawable.getBounds();int left=bounds.left;int top=bounds.top;int right=bounds.right;int bottom=bounds.bottom;logo=Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);drawable.setBounds(0,0,width,height);drawable.draw(new Canvas(logo));drawable.setBounds(left,top,right,bottom);}}else{logo=null;}
// ratioX and ratioY compare screen size with snapshot size. For example, a 1080x1920 screen and a
// 540x960 snapshot give ratios of 2, so the scaled sizes are half the logo and scale = min(0.5,
// 0.5) * 2 = 1.0.
DisplayMetrics metrics=context.getResources().getDisplayMetrics();float ratioX=metrics.widthPixels / bitmap.getWidth();float ratioY=metrics.heightPixels / bitmap.getHeight();float scaledWidth=logo.getWidth() / ratioX;float scaledHeight=logo.getHeight() / ratioY;float scale = Math.min(scaledWidth / logo.getWidth(), scaledHeight / logo.getHeight()) * 2.0F;
// Keep the scale between 0.6 and 1.0.
if(scale>1.0F)scale=1.0F;else if(scale<0.6F)scale=0.6F;
// One uniform matrix scales both the logo and the helmet, so the two keep the same proportions.
Matrix matrix =new Matrix();matrix.postScale(scale, scale);
// The helmet is decoded straight from resources, unlike the logo, which may be rasterised from a
// non-bitmap drawable.
Bitmap helmetBitmap=BitmapFactory.decodeResource(context.getResources(),R.drawable.maplibre_logo_helmet,null);
// getClass() serves only as a null check on the scaled bitmap.
final Bitmap scaledLogo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), matrix, true);scaledLogo.getClass();
final Bitmap scaledHelmet = Bitmap.createBitmap(helmetBitmap, 0, 0, helmetBitmap.getWidth(), helmetBitmap.getHeight(), matrix, true);scaledHelmet.getClass();
// Regular and alternative attribution views.
TextView attributionView=snapshotter.createTextView(snapshot, false, scale);TextView attributionAltView = snapshotter.createTextView(snapshot, true, scale);float logoPadding=margin;SnapshotLayout layout=new SnapshotLayout();layout.snapshotBitmap=bitmap;layout.logoBitmap=scaledLogo;layout.helmetBitmap=scaledHelmet;layout.attribution=attributionView;layout.attributionAlt=attributionAltView;layout.padding=logoPadding;
// Try the positions in order until one fits.
LogoPlacement placement=null;Iterator iterator=Arrays.asList(new LogoPosition(0),new LogoPosition(1),new LogoPosition(5),new LogoPosition(6),new LogoPosition(2),new LogoPosition(4),new LogoPosition(3)).iterator();while(iterator.hasNext()){switch(((LogoPosition) iterator.next()).code){case 0:{Bitmap candidateLogo=layout.logoBitmap;float candidateWidth=candidateLogo.getWidth();float pad=layout.padding;TextView text=layout.attribution;float required=text.getMeasuredWidth()+pad+(pad*2.0F+candidateWidth);Bitmap target=layout.snapshotBitmap;if(required<=target.getWidth()*8/10){PointF offset=SnapshotLayout.computeOffset(target,text,pad);placement=new LogoPlacement(candidateLogo,offset,false);break;}placement=null;break;}case 1:{Bitmap candidateLogo=layout.logoBitmap;float candidateWidth=candidateLogo.getWidth();float pad=layout.padding;TextView text=layout.attributionAlt;float required=text.getMeasuredWidth()+pad+(pad*2.0F+candidateWidth);Bitmap target=layout.snapshotBitmap;if(required<=target.getWidth()){PointF offset=SnapshotLayout.computeOffset(target,text,pad);placement=new LogoPlacement(candidateLogo,offset,true);break;}placement=null;break;}case 2:{TextView text=layout.attribution;float textWidth=text.getMeasuredWidth();float pad=layout.padding;Bitmap target=layout.snapshotBitmap;if(textWidth+pad+pad<=target.getWidth()*8/10){PointF offset=SnapshotLayout.computeOffset(target,text,pad);placement=new LogoPlacement(null,offset,false);break;}placement=null;break;}case 3:{placement=new LogoPlacement(null,null,false);break;}case 4:{TextView text=layout.attributionAlt;float textWidth=text.getMeasuredWidth();float pad=layout.padding;Bitmap target=layout.snapshotBitmap;if(textWidth+pad+pad<=target.getWidth()){PointF offset=SnapshotLayout.computeOffset(target,text,pad);placement=new LogoPlacement(null,offset,true);break;}placement=null;break;}case 5:{Bitmap candidateLogo=layout.helmetBitmap;float candidateWidth=candidateLogo.getWidth();float pad=layout.padding;TextView text=layout.attribution;float required=text.getMeasuredWidth()+pad+(pad*2.0F+candidateWidth);Bitmap target=layout.snapshotBitmap;if(required<=target.getWidth()*8/10){PointF offset=SnapshotLayout.computeOffset(target,text,pad);placement=new LogoPlacement(candidateLogo,offset,false);break;}placement=null;break;}default:{float candidateWidth=layout.helmetBitmap.getWidth();float pad=layout.padding;TextView text=layout.attributionAlt;float required=text.getMeasuredWidth()+pad+(pad*2.0F+candidateWidth);Bitmap target=layout.snapshotBitmap;if(required<=target.getWidth()){PointF offset=SnapshotLayout.computeOffset(target,text,pad);Bitmap candidateLogo=layout.helmetBitmap;placement=new LogoPlacement(candidateLogo,offset,true);break;}placement=null;break;}}if(placement!=null)break;}
// The loop tries codes in the order 0, 1, 5, 6, 2, 4, 3. Codes 0 and 5 put the logo or helmet
// beside the regular attribution and need the total width to fit in 80% of the snapshot. Codes 1
// and 6 use the alt text and may take the full width, and codes 2 and 4 show text without a logo.
// Code 3 always matches, with no logo and no offset, so placement is never null here. Example: a
// width of 500, padding 8, a logo 40 wide and text 300 wide need 300+8+56=364, which is at most
// 400, so code 0 wins.
layout.useAltAttribution=placement.useAltAttribution;
// The logo is drawn at the left padding and bottom-aligned with the margin. The attribution is
// translated to its offset. A null offset, which comes only from code 3, logs the attribution list
// instead of drawing it.
if(snapshot.isShowLogo()){Bitmap snapshotImage=snapshot.getBitmap();Bitmap placedLogo=placement.logo;if(placedLogo!=null){canvas.drawBitmap(placedLogo,logoPadding,snapshotImage.getHeight()-placedLogo.getHeight()-margin,null);}}if(snapshot.isShowAttribution()){PointF offset=placement.offset;if(offset!=null){canvas.save();canvas.translate(offset.x,offset.y);(layout.useAltAttribution?layout.attributionAlt:layout.attribution).draw(canvas);canvas.restore();}else{Bitmap snapshotImage=snapshot.getBitmap();Logger.e("Mbgl-MapSnapshotter","Could not generate attribution for snapshot size: " + snapshotImage.getWidth() + " x " + snapshotImage.getHeight() + ". You are required to provide your own attribution for the used sources: " + ArraysKt.joinToString(snapshot.getAttributions(), ", ", "", "", -1, "...", null));}}
// Clears the owner's pending request, returns the finished bitmap as PNG bytes and then clears
// both callback and errorHandler, so neither can fire again for this snapshot.
var request=(SnapshotRequest)snapshotter.callback;request.getClass();request.owner.pendingRequest=null;Bitmap finalBitmap=snapshot.getBitmap();ByteArrayOutputStream stream=new ByteArrayOutputStream();finalBitmap.compress(Bitmap.CompressFormat.PNG,100,stream);request.result.success(stream.toByteArray());snapshotter.callback=null;snapshotter.errorHandler=null;}break;}
// The error path is keyed on errorHandler rather than callback. It replies "SNAPSHOT_ERROR" with
// the message and clears both handlers, the same as the success path.
case 28:{MapSnapshotter snapshotter=(MapSnapshotter)this.first;String message=(String)this.second;var request=(SnapshotRequest)snapshotter.errorHandler;if(request!=null){request.owner.pendingRequest=null;request.result.error("SNAPSHOT_ERROR",message,null);snapshotter.callback=null;snapshotter.errorHandler=null;}break;}
// Catches every kind not listed above, including negative values, and dispatches first as a
// TaskArgument.
default:{TaskArgument argument=(TaskArgument)this.first;TaskDispatcher dispatcher=(TaskDispatcher)this.second;dispatcher.dispatch(argument);break;}
}}
}
