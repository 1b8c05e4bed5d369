/*
 * Abstract builder whose subclasses create a client from a context, a looper, client settings, an
 * options object, and connection and failure listeners.
 */
package app.play;

import android.content.Context;
import android.os.Looper;

import api.ClientBuilderBase;

import config.ClientConfig;

import connection.ConnectionListener;
import connection.FailureListener;

public abstract class ClientBuilder extends ClientBuilderBase {

  public abstract com.google.android.gms.common.internal.a_2 createClient(Context context, Looper looper, ClientConfig clientSettings, Object options, ConnectionListener connectionCallbacks, FailureListener onConnectionFailedListener);

}
