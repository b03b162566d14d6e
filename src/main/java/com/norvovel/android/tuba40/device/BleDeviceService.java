/*
 * Connects a Bluetooth terminal through FastBle, subscribes to one characteristic's notifications
 * and passes every notified packet to BleCaptureImage; a picture is asked for by writing a command
 * to that same characteristic. The connected device lives in MyBleDeviceManager: it is set on
 * connect success and cleared on disconnect, and the connection check reads it from there. Callers
 * either bind to get the instance or call takePhoto, which goes through onStartCommand. sRunning
 * is true from onCreate to onDestroy.
 */
package com.norvovel.android.tuba40.device;

import android.app.Service;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.norvovel.android.tuba40.h_ble.BleCaptureImage;
import com.norvovel.android.tuba40.h_ble.MyBleDeviceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the Bluetooth camera terminal connected while the app runs: connects it, receives its
 * pictures (BleCaptureImage), and holds the chosen photo mode (0 phone, 1 terminal, 2 both) and
 * location mode (0 phone, 1 terminal).
 */
public class BleDeviceService extends Service {

    private static final String ACTION_TAKE_PHOTO = "com.norvovel.android.tuba40.ACTION_BLE_TAKE_PHOTO";
    private static final String UUID_SERVICE = "0000ffe0-0000-1000-8000-00805f9b34fb";
    private static final String UUID_NOTIFY_WRITE = "0000ffe1-0000-1000-8000-00805f9b34fb";
    private static final byte[] CMD_TAKE_PHOTO = {0x01};

    /**
     * Static so callers can check it without binding; volatile so a write on one thread is seen by
     * readers on any other.
     */
    private static volatile boolean sRunning;

    public class BleDeviceServiceBinder extends Binder {
        public BleDeviceService getService() {
            return BleDeviceService.this;
        }
    }

    private final BleDeviceServiceBinder mBinder = new BleDeviceServiceBinder();
    private BleCaptureImage mCaptureImage;
    /**
     * Photo mode as set by setPhotoTakeMode (0 phone, 1 terminal, 2 both); nothing here checks the
     * range.
     */
    private int mPhotoMode;
    private int mGpsMode;

    public static boolean isRunning() {
        return sRunning;
    }

    /** Asks the connected terminal for a picture; it comes as a BleCaptureImage broadcast. */
    public static void takePhoto(Context context) {
        // Starting the service creates it if needed, so a picture can be asked for without a
        // binding; onStartCommand acts on the action.
        context.startService(new Intent(context, BleDeviceService.class).setAction(ACTION_TAKE_PHOTO));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sRunning = true;
        mCaptureImage = new BleCaptureImage(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or any other action only keeps the service started.
        if (intent != null && ACTION_TAKE_PHOTO.equals(intent.getAction())) {
            testTakePhoto();
        }
        // Not sticky: if the process is killed, the system does not restart the service with a
        // null intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        sRunning = false;
        super.onDestroy();
    }

    public boolean isBleDeviceConnected() {
        return MyBleDeviceManager.isBleCameraEnable();
    }

    public int getPhotoMode() {
        return mPhotoMode;
    }

    public void setPhotoTakeMode(int photoMode) {
        mPhotoMode = photoMode;
    }

    public void setGpsMode(int gpsMode) {
        mGpsMode = gpsMode;
    }

    /**
     * onConnected runs only after notifications are enabled; onError gets a message if either the
     * connection or the notify subscription fails.
     */
    public void connectDevice(BleDevice device, Function0<Unit> onConnected, Function1<String, Unit> onError) {
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                onError.invoke("连接失败：" + exception.getDescription());
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // The device is registered as soon as the link is up, before the notify
                // subscription finishes.
                MyBleDeviceManager.setDevice(bleDevice);
                BleManager.getInstance().notify(bleDevice, UUID_SERVICE, UUID_NOTIFY_WRITE, new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        onConnected.invoke();
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        onError.invoke("连接失败：" + exception.getDescription());
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Each notified packet is passed on as it arrives, and BleCaptureImage
                        // writes each call's data as one image file.
                        mCaptureImage.onImageData(data);
                    }
                });
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Clearing the device makes isBleDeviceConnected false and testTakePhoto return
                // false until the next connect.
                MyBleDeviceManager.setDevice(null);
            }
        });
    }

    /** False when no terminal is connected. */
    public boolean testTakePhoto() {
        if (!isBleDeviceConnected()) {
            return false;
        }
        // The timeout is armed before the write, so a reply that arrives quickly still cancels it;
        // in the reverse order, an early reply would leave the timer to fire later.
        mCaptureImage.onCaptureStarted();
        // The command goes to the same characteristic that delivers the picture data.
        BleManager.getInstance().write(MyBleDeviceManager.getDevice(), UUID_SERVICE, UUID_NOTIFY_WRITE, CMD_TAKE_PHOTO);
        return true;
    }
}
