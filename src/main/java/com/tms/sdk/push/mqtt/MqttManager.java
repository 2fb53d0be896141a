/*
 * Keeps one process-wide MQTT connection on the Paho asynchronous client for receiving push
 * messages. newInstance must run before getInstance. withInfo must run before the connection is
 * used, because it sets the static user id, app key and server address that the connection reads.
 * MqttConnection.start connects, subscribes at QoS 1 to a topic named by the app key, and turns
 * each incoming payload into a broadcast to PushReceiver. Closing is driven by a delayed handler
 * message whose id is the shared handlerIdCounter; a failed connect also closes the client, which
 * calls onFinish once the client is closed.
 */
package com.tms.sdk.push.mqtt;

import com.tms.sdk.common.util.Prefs;
import com.tms.sdk.common.util.DataKeyUtil;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tms.sdk.push.PushReceiver;

import com.renlavel.lottedutyfree.common.util.Logger;
import com.tms.sdk.common.util.TMSUtil;

import java.io.ByteArrayInputStream;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttSecurityException;


public class MqttManager {
    private static MqttManager instance;
    /**
     * Static, so the connection outlives any caller; getChild returns this field.
     */
    private static MqttConnection child;

    /**
     * userId and appKey are static and shared by every MqttConnection. userId serves as client id,
     * user name and action context, and appKey serves as password and topic.
     */
    private static String closeHandlerKey = "KEY_HANDLER_CLOSE_ID", userId, appKey;
    /**
     * Message id shared by scheduling, cancelling and handling the delayed close. It changes on
     * each withInfo call, so a close scheduled under the old id is neither removed by
     * cancelListener nor acted on by the handler.
     */
    private static int handlerIdCounter;

    public static final String ACTION_RECEIVED_MSG = "org.mosquitto.android.mqtt.MSGRECVD",
            KEY_MSG = "org.mosquitto.android.mqtt.MSG";

    private Prefs prefs;

    /**
     * The first context wins, because newInstance ignores the context of later calls.
     */
    public Context ctx;

    private String serverUri;

    private MqttManager(Context context) {
        this.ctx = context;
    }

    public static MqttManager getInstance() {
        if(instance == null) {
            // Thrown until newInstance has run once.
            throw new RuntimeException();
        }
        return instance;
    }

    public static MqttManager newInstance(Context context) {
        if (instance == null) {
            // Later calls return the existing instance unchanged.
            instance = new MqttManager(context);
        }
        return instance;
    }

    public MqttConnection getChild() {
        return child;
    }

    /**
     * onConnect receives the connection after the topic subscription is sent; onFinish runs when
     * finishClose has closed the client.
     */
    public interface ConnectionCallback {
        void onConnect(MqttConnection clazz);
        void onFinish();
    }

    /**
     * Creates child, reconnects it when protocol, address, keep-alive and id are the same, or
     * replaces it when any of them changed. A null protocol closes the old connection and leaves
     * child null.
     */
    public void withInfo(String id, String prefix, String host, int port, int keepAliveInterval) {
        // Saved before overwriting, so the new id can be compared with the previous one.
        String oldId = userId;
        userId = id;
        serverUri = prefix + "://" + host + ":" + port;
        appKey = TMSUtil.getApplicationKey(ctx);

        // prefs is created here and used below, so the counter update always runs after a non-null
        // prefs exists.
        prefs = new Prefs(ctx);

        if(child == null) {
            child = new MqttConnection(ctx, prefix, serverUri, keepAliveInterval);
            child.buildConnectOptions();
            child.createClient(serverUri);
        } else {
            // After the old connection is closed and child is cleared, the next call builds a
            // fresh connection.
            if (child.protocol == null) {
                Logger.w("The protocol already created is empty.");
                child.closeClient();
                child = null;
                return;
            } else if (child.protocol.equals(prefix) && serverUri.equals(child.serverUri)
                    && keepAliveInterval == child.keepAliveInterval
                    && (id == null ? oldId == null : id.equals(oldId))) {
                // With the same settings the client is kept; reconnect does nothing if that client
                // was already closed and cleared.
                child.reconnect();
            } else {
                // When connected, forceClose finishes asynchronously, so the old object clears its
                // client later while child already points to the new connection.
                child.forceClose();
                child = new MqttConnection(ctx, prefix, serverUri, keepAliveInterval);
                child.buildConnectOptions();
                child.createClient(serverUri);
            }
        }

        // Message id used by the close handler, stored so it changes on every call
        handlerIdCounter = prefs.getInt(closeHandlerKey, 1000) + 1;
        if(handlerIdCounter > 1000000) {
            handlerIdCounter = 1000;
        }
        prefs.putInt(closeHandlerKey, handlerIdCounter);
    }

    /**
     * One client with its options and callbacks. Its client id, user name, password and topic come
     * from the outer static fields at the moment each is built or used.
     */
    public static class MqttConnection {
        private Context context;
        private MqttAsyncClient client;

        public String protocol;
        private String serverUri;
        private MqttConnectOptions connectOptions;

        private int keepAliveInterval;
        private ConnectionCallback listener;

        /**
         * Connect failure counter; onSuccess resets it to 0.
         */
        public int currentCnt;

        private MqttConnection(Context context, String protocol, String serverUri, int keepAliveInterval) {
            this.context = context;
            this.protocol = protocol;
            this.serverUri = serverUri;
            this.keepAliveInterval = keepAliveInterval;
        }

        public void cancelListener() {
            closeHandler.removeMessages(handlerIdCounter);
        }

        public void closeToAfterMillisecond(long time) {
            // The close fires 5 seconds after the given time; for example, 60000 from
            // RestartReceiver closes about 65 seconds after connecting.
            closeHandler.sendEmptyMessageDelayed(handlerIdCounter, time + 5000);
        }

        /**
         * Synchronized with connect and finishClose on this object. A null listener keeps the one
         * set earlier.
         */
        public final synchronized void start(ConnectionCallback listener) {
            if (listener != null) {
                this.listener = listener;
            }

            connect();
        }

        private void reconnect() {
            if(client != null) {
                boolean isConnect = client.isConnected();

                Logger.i("[[ beforeStopAfterRun ]] isConnect: "+isConnect);

                if (isConnect) {
                    try {
                        // Quiesce timeout 0. connect runs only from the success callback, so a
                        // failed disconnect leaves the client as it is, without reconnecting.
                        client.disconnect(0, userId, new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                Logger.d("[[ beforeStopAfterRun, onSuccess ]] ");

                                connect();
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                Logger.d("[[ beforeStopAfterRun, onFailure ]] " + exception);
                            }
                        });
                    } catch (MqttException e) {
                        Logger.w("[[ beforeStopAfterRun ]] " + MqttErrorText.getMessageByResponseCode(e.toString()));
                    } catch (Exception e) {
                        // Nothing to do
                    }
                } else {
                    connect();
                }
            }
        }

        /**
         * Disconnects a connected client first, then closes the client and calls onFinish. A
         * client that is not connected is closed at once.
         */
        private void closeClient() {
            if(client != null) {
                boolean isConnect = client.isConnected();

                Logger.i("[[ close ]] isConnect: "+isConnect);

                if (isConnect) {
                    try {
                        client.disconnect(0, userId, new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                Logger.d("[[ close, onSuccess ]] ");
                                finishClose();
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                Logger.d("[[ close, onFailure ]] ");
                            }
                        });
                    } catch (MqttException e) {
                        Logger.w("[[ close ]] " + MqttErrorText.getMessageByResponseCode(e.toString()));
                    } catch (Exception e) {
                        // Nothing to do
                    }
                } else {
                    finishClose();
                }
            } else {
                Logger.w("[[ disconnect ]] client is null");
            }
        }

        /**
         * client is cleared and onFinish is called even when close throws, so the next connect
         * builds new options and a new client.
         */
        private synchronized void finishClose() {
            try {
                client.close();

                Logger.i("[[ close, isConnect ]] " + client.isConnected());
            } catch (MqttException e) {
                Logger.w("Client is not close: " + e.getMessage());
            } finally {
                client = null;

                if (listener != null) {
                    listener.onFinish();
                }
            }
        }

        /**
         * Works like closeClient but never calls onFinish, so a replaced connection does not
         * report to its listener.
         */
        private void forceClose() {
            if(client != null) {
                boolean isConnect = client.isConnected();

                Logger.i("[[ close ]] isConnect: "+isConnect);

                if (isConnect) {
                    try {
                        client.disconnect(0, userId, new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                Logger.d("[[ close, onSuccess ]] ");
                                try {
                                    client.close();
                                } catch (MqttException e) {
                                    // Nothing to do
                                } finally {
                                    client = null;
                                }
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                Logger.d("[[ close, onFailure ]] ");
                            }
                        });
                    } catch (MqttException e) {
                        Logger.w("[[ forceClose ]] " + MqttErrorText.getMessageByResponseCode(e.toString()));
                    } catch (Exception e) {
                        // Nothing to do
                    }
                } else {
                    try {
                        client.close();
                    } catch (MqttException e) {
                        // Nothing to do
                    } finally {
                        client = null;
                    }
                }
            } else {
                Logger.w("[[ forceClose ]] client is null");
            }
        }

        private final synchronized void connect() {
            try {
                if(client == null) {
                    // A new client is built only after the previous one was closed and cleared.
                    buildConnectOptions();
                    createClient(serverUri);
                }

                // The callback is attached before connecting, so messages that arrive after the
                // subscription reach it.
                client.setCallback(mqttCallback);
                // The result arrives in actionListener.
                client.connect(connectOptions, userId, actionListener);
            } catch(MqttSecurityException e) {
                Logger.e("[[ start ]] "+e.getMessage());
            } catch(MqttException e) {
                Logger.e("[[ start ]] "+ MqttErrorText.getMessageByResponseCode(e.toString()));
            }
        }

        private void createClient(String serverUri) {
            try {
                // Memory persistence keeps no in-flight state beyond the process. If construction
                // fails, client is not assigned.
                this.client = new MqttAsyncClient(serverUri, userId, new org.eclipse.paho.client.mqttv3.persist.MemoryPersistence());
            } catch(MqttException e) {
                Logger.e(MqttErrorText.getMessageByResponseCode(e.toString()));
            }
        }

        private void buildConnectOptions() {
            connectOptions = new MqttConnectOptions();

            // For ssl, the certificate and pass are read through DataKeyUtil. If that fails, the
            // method returns with options lacking keep-alive, user name, password and version.
            if("ssl".equals(this.protocol)) {
                try {
                    String sslKey = DataKeyUtil.getDBKey(context, "ssl_sign_key"),
                        serialNumber = DataKeyUtil.getDBKey(context, "ssl_sign_pass");

                    connectOptions.setSocketFactory(SslUtils.getSSLSocketFactory(new ByteArrayInputStream(sslKey.getBytes()), serialNumber));
                } catch(Exception e) {
                    Logger.e("[[ ConnectInfo ]] "+e.getMessage());
                    return;
                }
            }

            // A clean session keeps no subscription at the broker between connections, which is
            // why onSuccess subscribes on every connect.
            connectOptions.setCleanSession(true);
            connectOptions.setKeepAliveInterval(keepAliveInterval);
            connectOptions.setUserName(userId);
            // appKey must be non-null here, or toCharArray throws.
            connectOptions.setPassword(appKey.toCharArray());
            connectOptions.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1);
        }

        private IMqttActionListener actionListener = new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                try {
                    currentCnt = 0;
                    // Subscribing happens on every successful connect. The listener receives the
                    // static child, which is this connection unless withInfo has replaced it.
                    client.subscribe(appKey, 1);

                    if (listener != null) {
                        listener.onConnect(child);
                    }
                } catch(MqttException e) {
                    Logger.e("[[ onSuccess ]] "+ MqttErrorText.getMessageByResponseCode(e.toString()));
                }
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                if(exception != null) {
                    Logger.w("[[ onFailure ]] currentUri:"+client.getCurrentServerURI()+" "+ MqttErrorText.getMessageByResponseCode(exception.toString()));
                } else {
                    Logger.w("[[ onFailure ]] currentUri:"+client.getCurrentServerURI());
                }

                try {
                    // Blocks the callback thread for 2 seconds before closing.
                    Thread.sleep(2000);
                } catch(Exception e) {}

                Logger.d("[[ onFailure ]] currentCnt("+currentCnt+")");
                // Both branches close the client; only the counter differs. Example: the first
                // failure raises it from 0 to 1, and the second resets it to 0.
                if(1 > currentCnt) {
                    currentCnt++;
                    try {
                        closeClient();
                    } catch(Exception e) {
                        Logger.w("[[ onFailure ]] retryConnect: "+e.getMessage());
                    }
                } else {
                    try {
                        currentCnt = 0;
                        closeClient();
                    } catch(Exception e) {
                        Logger.w(e.getMessage());
                    }
                }
            }
        };

        private MqttCallback mqttCallback = new MqttCallback() {

            @Override
            public void connectionLost(Throwable cause) {
                if(cause != null) {
                    Logger.w("[[ connectionLost ]]" + MqttErrorText.getMessageByResponseCode(cause.toString()));
                } else {
                    Logger.w("[[ connectionLost ]]");
                }
            }

            @Override
            public void messageArrived(final String topic, final MqttMessage message) {
                if(message == null) {
                    Logger.w("[[ messageArrived ]] message is empty");
                    return;
                }

                if(message.getPayload() == null) {
                    Logger.w("[[ messageArrived ]] message payload is empty");
                    return;
                }

                // Decoded with the platform default charset, which is UTF-8 on Android.
                String msg = new String(message.getPayload());

                // Explicit intent, so only PushReceiver in this app receives the payload.
                Intent intent = new Intent(context, PushReceiver.class);
                intent.setAction(MqttManager.ACTION_RECEIVED_MSG);
                intent.putExtra(MqttManager.KEY_MSG, msg);

                context.sendBroadcast(intent);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                // do nothing
            }
        };

        /**
         * The no-argument Handler needs a Looper on the constructing thread. That holds for the
         * main thread, where RestartReceiver calls withInfo.
         */
        private Handler closeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if(msg.what == handlerIdCounter) {
                    removeMessages(handlerIdCounter);
                    closeClient();
                }
            }
        };
    }

}
