/*
 * Queues firmware download orders, each a list of files tagged with a system type, and downloads
 * them one order at a time over HTTPS on a background thread. Start intents carry commands: add an
 * order sent as JSON, ask for queue state, or cancel by system type, and states are broadcast as
 * Bundles under ACTION_DOWNLOAD_SERVICE. The static synchronized list is the queue. The worker
 * peeks its head into currentOrder, runs downloadOrder, which sizes items with HEAD requests and
 * then streams each one through downloadItem, and removes the head afterwards. Cancelling the
 * running order goes through the volatile cancelDownload flag polled by the copy loop, while
 * queued orders are simply removed from the list.
 */
package com.se.module.sefdfirmwaremanager.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.StatFs;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.se.module.sefdfirmwaremanager.FirmwareEnv;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public class DownloadService extends Service {
    /**
     * Status codes put under ACTION_ARG in broadcast bundles; downloadItem and downloadOrder also
     * return them as results.
     */
    public static final int FILE_COMPLETED = 100;
    public static final int FAILED = 101;
    public static final int LOW_SPACE = 102;
    public static final int NETWORK_PROBLEM = 103;
    public static final int FILE_ALREADY_EXISIT = 104;
    public static final int PARTIALLY_DOWNLOADED = 105;
    public static final int NO_FILE = 106;
    public static final int IN_PROGRESS = 107;
    public static final int GETTING_HEADER = 108;
    public static final int READY=109;
    public static final int CANCELED_BY_USER = 110;
    public static final int CANCELED_BY_DOWNLOADERSERVICE = 111;
    public static final int ORDER_COMPLETED = 112;
    public static final int ORDER_WAITING = 113;

    /**
     * In sendMessageWithIntegerParams, DOWNLOAD_TOTAL_BYTES carries the bytes copied so far for
     * the whole order and DOWNLOAD_CURRENT_BYTES those for the current item.
     */
    public static final String DOWNLOAD_CURRENT_BYTES="download_current_bytes";
    public static final String DOWNLOAD_TOTAL_BYTES="download_total_bytes";
    public static final String DOWNLOAD_PERCENT="download_percent";
    public static final String PATH_ARG="destination_full_path";
    public static final String ACTION_ARG ="action";
    public static final String SYSTEM_TYPE_ARG="system_type";
    /**
     * Used both as the extra holding the order JSON for ACTION_CREATE_DOCUMENT and as the extra
     * holding a system type string for ACTION_GET_CONTENT and ACTION_DELETE.
     */
    public static final String ORDER_ARG="order";

    public static final String TAG = DownloadService.class.getCanonicalName();
    /**
     * Suffix appended to path plus fileName for the file being written, so an unfinished download
     * never carries the final name.
     */
    private final String NOT_CONFIRMED="not_confirmed";
    /**
     * Static, so shared by every instance of the service; holds at most one order per system type,
     * and the order being downloaded stays at index 0 until the worker removes it.
     */
    private final static List<DownloadOrder> syncOrderList = Collections.synchronizedList(new ArrayList<DownloadOrder>());
    /**
     * Used both as the broadcast intent action and as the extra key under which the Bundle is
     * stored.
     */
    public static final String ACTION_DOWNLOAD_SERVICE="com.valvador.ConfigElec.services.ACTION_DOWNLOAD_SERVICE";
    /**
     * Assigned in onStartCommand; chkConnectionStatus dereferences it, so downloads need a start
     * command to have run first.
     */
    public ConnectivityManager connMgr;
    /**
     * Non-null while a worker thread is running; read and written under the service's own monitor.
     */
    public DownloaderQueueExecutor downloaderQueueExecutor = null;
    private final IBinder mBinder = new LocalBinder();
    /**
     * Order being downloaded, set by the worker from the queue head and reset to null after it
     * finishes; null when idle.
     */
    public DownloadOrder currentOrder=null;
    /**
     * Set from the command thread when the running order is cancelled, polled by the copy loop on
     * the worker thread, and reset by the worker once CANCELED_BY_USER comes back.
     */
    private volatile boolean cancelDownload=false;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Drops null orders and any order whose system type is already running or queued, without any
     * broadcast; e.g. with "A" queued, a second "A" order is silently ignored. Otherwise it is
     * appended and ORDER_WAITING is broadcast.
     */
    private void addOrderSynchronizedList(DownloadOrder downloadOrder) {
        if (downloadOrder == null) return;
        if (currentOrder!=null && currentOrder.getSystemType().equals(downloadOrder.getSystemType())){
            return;
        }
        // Nous nous assurons de ne traiter qu'un order pour un id donnée
        synchronized (syncOrderList) {
            for (DownloadOrder stored : syncOrderList) {
                if (stored.getSystemType().equals(downloadOrder.getSystemType())) {
                    return;
                 }
            }
            syncOrderList.add(downloadOrder);
            sendMessage(ORDER_WAITING, downloadOrder);
            logSyncOrderList();
        }
    }


    /**
     * Returns free bytes, not megabytes, on primary external storage. Both factors are cast to
     * long first: 4096-byte blocks times 1,000,000 blocks is 4,096,000,000, which would overflow
     * an int product.
     */
    private long availablestorageOnExternalDir(){
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long bytesAvailable = (long)stat.getBlockSize() *(long)stat.getAvailableBlocks();
        long megAvailable = bytesAvailable / (1024 * 1024);
        return bytesAvailable;
    }

    /**
     * When Wi-Fi is available its connected state is the answer and mobile is not consulted; e.g.
     * Wi-Fi available but disconnected gives false even with mobile connected. Otherwise mobile
     * must be available and connected.
     */
    private boolean chkConnectionStatus(){
        NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (wifi != null && wifi.isAvailable()) if (wifi.isConnected()) return true;else return false;
        return mobile != null && mobile.isAvailable() && mobile.isConnected();
    }

    /**
     * Items that never started have no temp file, hence the existence check before deleting.
     */
    private void deleteNotConfirmedFiles(DownloadOrder downloadOrder){
        File notConfirmedFile;
        for (DownloadItem item:downloadOrder.getItemList()) {
            notConfirmedFile=new File(item.getPath()+item.getFileName()+NOT_CONFIRMED);
            if (notConfirmedFile.exists()) {
               notConfirmedFile.delete();
            }
        }
    }

    /**
     * The running order is only flagged: the copy loop stops, and downloadOrder deletes the temp
     * files and returns CANCELED_BY_USER. A queued order is removed at once and CANCELED_BY_USER
     * is broadcast for it; an unknown system type changes nothing and broadcasts nothing.
     */
    private void deleteOrderSynchronizedList(String systemType) {
        if (systemType==null) return;
        if (currentOrder!=null && currentOrder.getSystemType().equals(systemType)){
            cancelDownload=true;
        }
        else {
            synchronized (syncOrderList) {
                DownloadOrder found = null;
                for (DownloadOrder order : syncOrderList) {
                    if (order.getSystemType().equals(systemType)) {
                        found = order;
                        break;
                    }
                }
                // Nous supprimons le order si il c'est pas le order courant
                if (found != null) {
                    syncOrderList.remove(found);
                    sendMessage(CANCELED_BY_USER, found);
                }
                logSyncOrderList();
            }
        }
    }

    /**
     * Pops the head under the list lock, or returns null when the list is empty.
     */
    private DownloadOrder getAndRemoveFirstItemSynchronizedList() {
        DownloadOrder first = null;
        synchronized (syncOrderList) {
            if(syncOrderList.size()>0){
                first = syncOrderList.get(0);
                syncOrderList.remove(0);
            }
            logSyncOrderList();
        }
        return first;
    }

    /**
     * Peeks without removing, so during a download the order stays queued and duplicate checks and
     * state queries still find it.
     */
    private DownloadOrder getFirstItemSynchronizedList() {
        DownloadOrder first = null;
        synchronized (syncOrderList) {
            if (syncOrderList.size() > 0) {
                first = syncOrderList.get(0);
            }
            logSyncOrderList();
            return first;
        }
    }

    private Integer getSizeSynchronizedList() {
        synchronized (syncOrderList) {
            return syncOrderList.size();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Reuses platform action constants as commands: ACTION_CREATE_DOCUMENT enqueues and starts the
     * worker, ACTION_GET_CONTENT broadcasts state, and ACTION_DELETE cancels. START_STICKY makes
     * the system restart the service with a null intent after a kill, which the null check
     * absorbs.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        connMgr = (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (intent!=null) {
            final String action = intent.getAction();
            if (Intent.ACTION_CREATE_DOCUMENT.equals(action)) {
                DownloadOrder order = retrieveDownloadOrder(intent);
               addOrderSynchronizedList(order);
                 // Safe to call even when the order was rejected: an existing worker makes this
                 // return, and a new worker that finds no head exits at once.
                 runDownloaderQueueExecutor();
            } else if (Intent.ACTION_GET_CONTENT.equals(action)) {
                String systemType = intent.getStringExtra(ORDER_ARG);
                // Si vide alors c'est une demnde de mise à jour complète
                if (systemType == null) {
                  sendStateOrderSynchronizedList();
                } else {
                    sendStateForTargetOrderSynchronizedList(systemType);
                }
            } else if (Intent.ACTION_DELETE.equals(action)) {
                String systemType = intent.getStringExtra(ORDER_ARG);
                deleteOrderSynchronizedList(systemType);
            }
        }
        return START_STICKY;
    }


    /**
     * When the app's task is removed, the current order's partially written files are deleted.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (currentOrder != null) {
            deleteNotConfirmedFiles(currentOrder);
        }
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Lets clients bound in the same process reach the service instance directly.
     */
    public class LocalBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    // Callers hold the syncOrderList lock
    private void logSyncOrderList(){
        String content=null;
        for (DownloadOrder order : syncOrderList) {
            if (content == null) content = order.getSystemType();
            else content = content + ", " + order.getSystemType();
        }
    }

    /**
     * Downloads one item with an authenticated GET into path plus fileName plus suffix, adding
     * each chunk to both the item and order counters and broadcasting IN_PROGRESS whenever the
     * item's integer percentage rises. It returns a status code and also broadcasts it with the
     * item's path. A zero size, too little space, a short file or a cancel all delete the temp
     * file. A failure inside the copy loop leaves it for downloadOrder to delete.
     */
    public int downloadItem(DownloadItem item, DownloadOrder order) {
        // Data goes to a temporary file that is renamed once fully downloaded
        File file = new File(item.getPath() + item.getFileName() + NOT_CONFIRMED);
        FileOutputStream fileOutput = null;
        int result = FAILED;
        InputStream inputStream = null;
        HttpsURLConnection urlConnection = null;
        chkConnectionStatus();

        try {
            URL url = new URL(item.getUrl());

            urlConnection = (HttpsURLConnection) url.openConnection();
            HttpsURLConnection.setFollowRedirects(true);
            urlConnection.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
            // Every request carries the current environment's auth token.
            urlConnection.addRequestProperty("Authorization", FirmwareEnv.getCurrentEnv().getAuthToken());

            urlConnection.setRequestProperty("User-Agent", System.getProperty("http.agent"));
            // Asking for uncompressed content keeps Content-Length equal to the bytes written,
            // which the length check after the loop relies on.
            urlConnection.setRequestProperty("Accept-Encoding", "identity");

            urlConnection.setRequestMethod("GET");
            urlConnection.addRequestProperty("Content-Type", "application/octet-stream");

            // Only the values set last before connect apply, so the effective timeouts are the
            // 60-second ones below.
            urlConnection.setConnectTimeout(7000);
            urlConnection.setReadTimeout(7000);
            urlConnection.setDoInput(true);
            urlConnection.setInstanceFollowRedirects(true);

            urlConnection.setConnectTimeout(60000);
            urlConnection.setReadTimeout(60000);
            urlConnection.connect();
            int responseCode = urlConnection.getResponseCode();

            inputStream = urlConnection.getInputStream();
            // getContentLength returns -1 when the length is unknown. The fallback is the item
            // size from the JSON or the HEAD pass, and if that is null, unboxing throws and the
            // outer catch reports NETWORK_PROBLEM.
            long contentSize = urlConnection.getContentLength();
            if (contentSize==-1){
                // No length from the server: use the size known for the item
                contentSize=item.getSize();
            }

            // The delete also removes any temp file left from an earlier attempt.
            if (contentSize == 0) {
                result = NO_FILE;
                file.delete();
            }
            else if (contentSize> availablestorageOnExternalDir()) {
                result = LOW_SPACE;
                file.delete();
            }
            else {
                fileOutput = new FileOutputStream(file.getPath());

                try {
                    byte[] buffer = new byte[4096];
                    int bufferLength = 0;
                    long total=0;
                    int progress=0;
                    int newProgress;
                    // The cancel flag is tested before each read, so a cancel takes effect within
                    // one 4096-byte chunk.
                    while (!cancelDownload && (bufferLength = inputStream.read(buffer, 0, 4096)) != -1) {
                        fileOutput.write(buffer, 0, bufferLength);
                        item.alreadyDownloadedSize+=bufferLength;
                        order.alreadyDownloadedSize+=bufferLength;
                        total+=bufferLength;
                        // Percentage of this item. With contentSize 10,000, progress goes 40, 81,
                        // 100 after chunks of 4096, 4096 and 1808 bytes, so at most about 100
                        // broadcasts are sent per item.
                        newProgress = (int) (total * 100 / contentSize);
                        if (newProgress>progress) {
                            progress = newProgress;
                            sendMessageWithIntegerParams(IN_PROGRESS, order, item);
                        }
                    }

                    // Cancel is checked first, because a cancelled loop also leaves a short file.
                    if (cancelDownload ) {
                        result = CANCELED_BY_USER;
                        file.delete();
                    }
                    else if  ( contentSize != -1 && file.length() < contentSize){
                        result = PARTIALLY_DOWNLOADED;
                       file.delete();
                    }
                    else {
                        // Renaming drops the suffix, giving the finished file its final name.
                        file.renameTo(new File(item.getPath() + item.getFileName()));
                        result = FILE_COMPLETED;
                    }
                } catch (Exception e) {
                    result = NETWORK_PROBLEM;
                }
            }
            urlConnection.disconnect();
            // Listeners get the item's directory under PATH_ARG; the temp file path argument is
            // not put in the bundle.
            sendMessageWithObjectParam(result,file.getAbsolutePath(),item.getPath(),order);

        } catch (Exception e) {
            result = NETWORK_PROBLEM;
            sendMessageWithObjectParam(NETWORK_PROBLEM,file.getAbsolutePath(),item.getPath(),order);
        } finally {
            if (inputStream != null) try {
 inputStream.close();
            } catch (IOException e) {
            }
            if (fileOutput != null) {
                try {
                    fileOutput.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    /**
     * If the order has no total, broadcasts GETTING_HEADER, sizes each item with HEAD and stores
     * the sum. It then broadcasts READY and downloads items in list order. The first result other
     * than FILE_COMPLETED deletes every temp file of the order and is returned. ORDER_COMPLETED
     * comes back only when all items finish, or at once for an empty item list.
     */
    public int downloadOrder(DownloadOrder downloadOrder){
        int result=FAILED;
        if (downloadOrder.getTotalSize()==null || downloadOrder.getTotalSize()==0){
            sendMessage(GETTING_HEADER, downloadOrder );
            Long total = 0L;
            for(DownloadItem item: downloadOrder.getItemList()){
                Long size =getContentLengthThroughHeadRequest(item.getUrl(),item.getSize());
                total+=size;
                item.setSize(size);
            }
            downloadOrder.setTotalSize(total);
        }
        sendMessage(READY,downloadOrder);
        for(DownloadItem item: downloadOrder.getItemList()){
            File localDir=new File(item.getPath());
            // The path is used both as a directory here and concatenated directly with fileName,
            // so it must end with a separator.
            localDir.mkdirs();
            result= downloadItem(item,downloadOrder);
            // Cancel and failure clean up the same way but return different codes, which the
            // worker handles differently.
            if (result==CANCELED_BY_USER){
                deleteNotConfirmedFiles(downloadOrder);
                return result;
            } else if(result==FILE_COMPLETED){
                continue;
            }else{
                deleteNotConfirmedFiles(downloadOrder);
                return result;
            }
        }
        return ORDER_COMPLETED;
    }

    /**
     * Prints the response code, cipher suite and each server certificate's type, hash and key
     * details to standard output.
     */
    private void print_https_cert(HttpsURLConnection con){

        if(con!=null){

            try {

                System.out.println("Response Code : " + con.getResponseCode());
                System.out.println("Cipher Suite : " + con.getCipherSuite());
                System.out.println("\n");

                Certificate[] certs = con.getServerCertificates();
                for(Certificate cert : certs){
                    System.out.println("Cert Type : " + cert.getType());
                    System.out.println("Cert Hash Code : " + cert.hashCode());
                    System.out.println("Cert Public Key Algorithm : "
                            + cert.getPublicKey().getAlgorithm());
                    System.out.println("Cert Public Key Format : "
                            + cert.getPublicKey().getFormat());
                    System.out.println("\n");
                }

            } catch (IOException e){
            }

        }

    }

    /**
     * Sends a HEAD request and returns the Content-Length header when present, else
     * getContentLength when it is at least 0, else the caller's size; e.g. "Content-Length:
     * 5242880" returns 5242880. Any exception, such as a bad URL or a non-numeric header, also
     * returns the caller's size.
     */
    public Long getContentLengthThroughHeadRequest(String urlString, Long size){
        Long headerSize = -1L;
        chkConnectionStatus();
        HttpsURLConnection urlConnection=null;
        try {
            URL url = new URL(urlString);
            urlConnection = (HttpsURLConnection) url.openConnection();

            urlConnection.setRequestProperty("Accept-Encoding", "identity");
            urlConnection.addRequestProperty("Authorization", FirmwareEnv.getCurrentEnv().getAuthToken());
            urlConnection.setRequestMethod("HEAD");

           urlConnection.setConnectTimeout(7000);
            urlConnection.setReadTimeout(7000);

            // Reading the response code is what sends the request.
            int responseCode = urlConnection.getResponseCode();

            Map<String, List<String>> fields = urlConnection.getHeaderFields();
            Set<String> set = fields.keySet();

            for (String key : set)
            {
                // The map's null key is the status line. The name match is case-sensitive, so a
                // differently cased header is missed here and picked up by getContentLength below.
                if(key != null) {
                    if(key.equals("Content-Length")) {
                        List<String> list = fields.get(key);
                        headerSize = Long.parseLong(list.get(0));
                    }
                }
            }
            if (headerSize==null||headerSize<0) {
                headerSize = (long) urlConnection.getContentLength();
                if (headerSize!=null && headerSize>=0) {
                    size = headerSize;
                }
            } else {
                size = headerSize;
            }

        } catch (Exception e) {
            return size;
        }
        try {
            urlConnection.disconnect();
        } catch (Exception e) {
        }

        return size;
    }

    /**
     * Order-level messages carry an empty path.
     */
    private void sendMessage(Integer action, DownloadOrder downloadOrder) {
        String systemType=downloadOrder.getSystemType();
        sendMessage(action,"",systemType);
    }

    private void sendMessage(Integer action,String path,String systemType) {
        Bundle bundle = new Bundle();
        bundle.putString(PATH_ARG, path);
        bundle.putString(SYSTEM_TYPE_ARG, systemType);
        bundle.putInt(ACTION_ARG, action);
        Intent downloaderServiceIntent = new Intent(ACTION_DOWNLOAD_SERVICE);
        downloaderServiceIntent.putExtra(ACTION_DOWNLOAD_SERVICE, bundle);
        sendBroadcast(downloaderServiceIntent);
    }

    /**
     * Percent is order bytes times 100 over order total; e.g. 3,000,000 of 12,000,000 gives 25. It
     * relies on totalSize being set, which downloadOrder does before any byte is copied. With a
     * null item, as in state queries, no path or item byte count is sent.
     */
    private void sendMessageWithIntegerParams(Integer action, DownloadService.DownloadOrder downloadOrder, DownloadService.DownloadItem downloadItem){
        Long currentBytes=downloadOrder.alreadyDownloadedSize;
        Long totalBytes;
        if (downloadItem!=null){
            totalBytes=downloadItem.alreadyDownloadedSize;
        }else{
            totalBytes=null;}
        Bundle bundle = new Bundle();
        if (downloadItem!=null){
            bundle.putString(PATH_ARG, downloadItem.getPath());
        }
        bundle.putString(SYSTEM_TYPE_ARG, downloadOrder.getSystemType());
        bundle.putInt(ACTION_ARG, action);
        bundle.putInt(DOWNLOAD_PERCENT, (int) (currentBytes*100/downloadOrder.totalSize));
        bundle.putLong(DOWNLOAD_TOTAL_BYTES,currentBytes);
        if (totalBytes!=null) bundle.putLong(DOWNLOAD_CURRENT_BYTES,totalBytes);
        Intent downloaderServiceIntent = new Intent(ACTION_DOWNLOAD_SERVICE);
        downloaderServiceIntent.putExtra(ACTION_DOWNLOAD_SERVICE, bundle);
        sendBroadcast(downloaderServiceIntent);
    }

    /**
     * objectParam is not put in the bundle; only path, system type and action are sent.
     */
    private void sendMessageWithObjectParam(Integer action, Object objectParam, String path, DownloadOrder downloadOrder) {
        Bundle bundle = new Bundle();
        bundle.putString(PATH_ARG, path);
        bundle.putString(SYSTEM_TYPE_ARG, downloadOrder.getSystemType());
        bundle.putInt(ACTION_ARG, action);
        Intent downloaderServiceIntent = new Intent(ACTION_DOWNLOAD_SERVICE);
        downloaderServiceIntent.putExtra(ACTION_DOWNLOAD_SERVICE, bundle);
        sendBroadcast(downloaderServiceIntent);
    }

    /**
     * Removes the order the worker peeked. After clearOrderSynchronizedList the list is already
     * empty and this does nothing.
     */
    private void removeFirstItemSynchronizedList() {

        synchronized (syncOrderList) {
            if(syncOrderList.size()>0){
                syncOrderList.remove(0);
            }
            logSyncOrderList();
        }
    }

    /**
     * Synchronized on the service, the same monitor the worker uses when it finishes, so at most
     * one worker thread runs.
     */
    private synchronized void runDownloaderQueueExecutor() {
        if (downloaderQueueExecutor != null) return;
        downloaderQueueExecutor = new DownloaderQueueExecutor();
        new Thread(downloaderQueueExecutor).start();
    }

    /**
     * The current order is reported as IN_PROGRESS with its percentage once bytes have been
     * copied, else as ORDER_WAITING. Every other queued order gets ORDER_WAITING; the current
     * order, still at the head, is skipped to avoid a second message.
     */
    private void sendStateOrderSynchronizedList() {
        if (currentOrder!=null){
            if (currentOrder.alreadyDownloadedSize>0) {
                sendMessageWithIntegerParams(IN_PROGRESS,currentOrder,null);
            }else{
                sendMessage(ORDER_WAITING,   currentOrder  );
            }
        }
        synchronized (syncOrderList) {
            for(DownloadOrder order: syncOrderList){
                if (currentOrder==null||!order.getSystemType().equals(currentOrder.getSystemType())) {
                    sendMessage(ORDER_WAITING,  order);
                }
            }
            logSyncOrderList();
        }
    }

    /**
     * Same choice as the full report, but only for one system type; nothing is sent if it is
     * neither running nor queued.
     */
    private void sendStateForTargetOrderSynchronizedList(String systemType) {
        if (currentOrder!=null && currentOrder.getSystemType().equals(systemType)){
            if (currentOrder.alreadyDownloadedSize>0) {
                sendMessageWithIntegerParams(IN_PROGRESS,currentOrder,null);
            }else{
                sendMessage(ORDER_WAITING,   currentOrder  );
            }
        }else {
            synchronized (syncOrderList) {
                for (DownloadOrder order : syncOrderList) {
                    if (order.getSystemType().equals(systemType)) {
                       sendMessage(ORDER_WAITING,  order);
                    }
                }
                logSyncOrderList();
            }
        }
    }

    /**
     * Gson returns null for a null JSON string, and addOrderSynchronizedList then ignores the
     * order.
     */
    public DownloadOrder retrieveDownloadOrder(Intent intent){
        if (intent==null) return null;
        return DownloadOrder.fromGsonString(intent.getExtras().getString(DownloadService.ORDER_ARG));
    }

    /**
     * Broadcasts the given code for every queued order, the failed head included, then empties the
     * queue.
     */
    public void clearOrderSynchronizedList(int action) {
        synchronized (syncOrderList) {
            for(DownloadOrder order:syncOrderList){
            sendMessageWithObjectParam(action,null,null,   order  );
            }
            syncOrderList.clear();
            logSyncOrderList();
        }
    }

    /**
     * Handles one order per thread, then starts a fresh worker while the queue is not empty.
     */
    public class DownloaderQueueExecutor implements Runnable {
        private DownloaderQueueExecutor() {
        }

        @Override
        public void run() {
            // Peeks rather than pops, so the running order still blocks duplicates until removal
            // below.
            currentOrder= getFirstItemSynchronizedList();
            int resultOrderDownload = 0;
            if (currentOrder!=null){
                resultOrderDownload = downloadOrder(currentOrder);
                if (resultOrderDownload == ORDER_COMPLETED) {
                    sendMessageWithObjectParam(resultOrderDownload, null ,null, currentOrder);
                }else if (resultOrderDownload==CANCELED_BY_USER) {
                    // Reset so that the next order is not cancelled immediately.
                    cancelDownload=false;
                }else{
                    // Any failure aborts the whole queue: each remaining order receives the
                    // failure code, after downloadItem has already broadcast it for the current
                    // one.
                    clearOrderSynchronizedList(resultOrderDownload);
                }
                removeFirstItemSynchronizedList();
                currentOrder=null;
            }
            // Clearing the field and checking the size under the same monitor as
            // runDownloaderQueueExecutor means an order added concurrently is either seen here or
            // starts a new worker itself, so none is left waiting.
            synchronized (DownloadService.this) {
                downloaderQueueExecutor = null;
                Integer size=getSizeSynchronizedList();
                if (size>0) {
                    runDownloaderQueueExecutor();
                }
            }
        }
    }
    /**
     * The url, path, fileName and size fields come from the order JSON.
     */
    public static class DownloadItem implements Serializable{
        @SerializedName("url")
        private String url;

        @SerializedName("path")
        private String path;

        @SerializedName("fileName")
        private String fileName;

        /**
         * Expected size in bytes; downloadOrder overwrites it with the HEAD result when the order
         * has no total.
         */
        @SerializedName("size")
        private Long size;

        /**
         * Per-item byte counter; transient, so Gson neither writes nor reads it and it starts at
         * 0.
         */
        public transient Long alreadyDownloadedSize=0L;

        public Long getAlreadyDownloadedSize() {
            return alreadyDownloadedSize;
        }

        public String getFileName() {
            return fileName;
        }

        public String getPath() {
            return path;
        }

        public Long getSize() {
            return size;
        }

        public String getUrl() {
            return url;
        }

        public void setAlreadyDownloadedSize(Long alreadyDownloadedSize) {
            this.alreadyDownloadedSize = alreadyDownloadedSize;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSize(Long size) {
            this.size = size;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class DownloadOrder implements Serializable{
        /**
         * A no-arg constructor lets Gson run the field initializers, so alreadyDownloadedSize
         * starts at 0 rather than null.
         */
        public DownloadOrder() {
        }

        public DownloadOrder(List<DownloadItem> itemList, String systemType, Long totalSize) {
            this.itemList = itemList;
            this.systemType = systemType;
            this.totalSize = totalSize;
        }

        @SerializedName("itemList")
        private List<DownloadItem> itemList;

        @SerializedName("systemType")
        private String systemType;

        /**
         * Sum of item sizes; null or 0 makes downloadOrder fetch sizes with HEAD requests.
         */
        @SerializedName("totalSize")
        private Long totalSize;

        /**
         * Bytes copied for the whole order; a value above 0 makes state queries report IN_PROGRESS
         * instead of ORDER_WAITING.
         */
        public transient Long alreadyDownloadedSize=0L;

        public String getSystemType() {
            return systemType;
        }

        public Long getTotalSize() {
            return totalSize;
        }

        public List<DownloadItem> getItemList() {
            return itemList;
        }

        public void setSystemType(String systemType) {
            this.systemType = systemType;
        }

        public void setTotalSize(Long totalSize) {
            this.totalSize = totalSize;
        }

        public void setItemList(List<DownloadItem> itemList) {
            this.itemList = itemList;
        }

        public String toGsonString() {
            return new Gson().toJson(this);
        }
        /**
         * Inverse of toGsonString; returns null for null input.
         */
        public static DownloadOrder fromGsonString(String str) {
            return  new Gson().fromJson(str, DownloadOrder.class);
        }

        /**
         * Same JSON as toGsonString.
         */
        @Override
        public String toString() {
            return new Gson().toJson(this) ;
        }


    }


}
