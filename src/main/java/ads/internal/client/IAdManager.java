/*
 * Binder interface for a remote ad manager, covering lifecycle calls, setters that register
 * listeners, callbacks and configuration, getters that query state, and calls to load and show an
 * ad. Each method declares RemoteException, so callers must handle failures of the cross-process
 * call.
 */
package ads.internal.client;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import ads.internal.client.a0_2;
import ads.internal.client.a2_2;
import ads.internal.client.b4_2;
import ads.internal.client.d2_2;
import ads.internal.client.h2_2;
import ads.internal.client.h4_2;
import ads.internal.client.n0_2;
import ads.internal.client.r0_2;
import ads.internal.client.r3_2;
import ads.internal.client.t1_2;
import ads.internal.client.u_2;
import ads.internal.client.v0;
import ads.internal.client.x3_2;
import ads.internal.client.x_2;
import ads.internal.client.y0_2;

import app.injection.fm;
import app.injection.o40;
import app.injection.s20;
import app.injection.u20;
import app.injection.vq;

public interface IAdManager extends IInterface{
	public void destroy() throws RemoteException;

	public void pause() throws RemoteException;

	public void resume() throws RemoteException;

	public void setImmersiveMode(boolean flag) throws RemoteException;

	/**
	 * Registration setters such as this one return nothing, so whatever the manager reports later
	 * must come back through the passed object.
	 */
	public void setAdLoaderCallback(y0_2 callback)
			throws RemoteException;

	/**
	 * Takes the same u4.a_2 wrapper type that getAdContainer returns.
	 */
	public void setAdViewContainer(u4.a_2 container) throws RemoteException;

	public void setAdSize(r3_2 size) throws RemoteException;

	public void setAdUnitId(String adUnitId) throws RemoteException;

	public void setUserId(String userId) throws RemoteException;

	public void setAdErrorListener(v0 listener) throws RemoteException;

	public void setVideoListener(s20 listener) throws RemoteException;

	public void setAppEventListener(h2_2 listener)
			throws RemoteException;

	public void setRewardListener(x_2 listener)
			throws RemoteException;

	public void setNativeAdOptions(o40 options) throws RemoteException;

	public void setResponseInfoListener(n0_2 listener)
			throws RemoteException;

	/**
	 * Uses the b4_2 options type, which getAdOptions also returns.
	 */
	public void setAdOptions(b4_2 options) throws RemoteException;

	/**
	 * Uses the r0_2 type, which getAdInfo also returns.
	 */
	public void setAdInfo(r0_2 info) throws RemoteException;

	public void setSignalsCallback(u_2 callback)
			throws RemoteException;

	public String getMediationId() throws RemoteException;

	public String getResponseId() throws RemoteException;

	public a2_2 getMetadata() throws RemoteException;

	public void setPublisherCallback(h4_2 callback)
			throws RemoteException;

	/**
	 * Returns x_2, the same type that setRewardListener accepts.
	 */
	public x_2 getRewardInfo() throws RemoteException;

	public void release() throws RemoteException;

	/**
	 * Takes an x3_2, the same request type loadAd accepts.
	 */
	public boolean isLoadingAd(x3_2 request) throws RemoteException;

	public boolean isReady() throws RemoteException;

	public boolean isPlaying() throws RemoteException;

	public u4.a_2 getAdContainer() throws RemoteException;

	public String getAdUnitId() throws RemoteException;

	public r0_2 getAdInfo() throws RemoteException;

	public b4_2 getAdOptions() throws RemoteException;

	public Bundle getExtras() throws RemoteException;

	public d2_2 getSpecs() throws RemoteException;

	/**
	 * Returns void, so any load outcome can reach the caller only through the a0_2 callback.
	 */
	public void loadAd(x3_2 request, a0_2 callback) throws RemoteException;

	public void setMediationListener(vq listener) throws RemoteException;

	public void setVideoController(t1_2 controller) throws RemoteException;

	public void setMuted(boolean muted) throws RemoteException;

	/**
	 * Pairs a u20 target with a name string.
	 */
	public void setAppEventTarget(u20 target, String name) throws RemoteException;

	public void show() throws RemoteException;

	public void setPublisherAdListener(fm listener) throws RemoteException;
}
