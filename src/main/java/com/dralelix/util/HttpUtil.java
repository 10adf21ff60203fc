/*
 * HTTP helpers built on HttpURLConnection. downloadFile saves a URL's body into the app files
 * directory and accepts it only if its MD5 matches the expected value. request posts an
 * AES-encrypted JSON body with up to two attempts and returns the decrypted response. report posts
 * the same way once and returns whether the server answered 200. All three catch their exceptions
 * and signal failure through the return value, with AESHelp handling encryption on both posting
 * paths.
 */
package com.dralelix.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dralelix.analytics.AnalyticsManager;
import com.dralelix.debug.Console;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

public class HttpUtil {


    /**
     * filename is relative to getFilesDir and may include subdirectories, since the parent is
     * created. Returns true only when the hash of the written file equals md5, ignoring case.
     */
    public static boolean downloadFile(Context context, String url, String filename, String md5)
    {
        HttpURLConnection httpConnection = null;
        InputStream is = null;
        OutputStream os = null;
        boolean result = false;

        final long timeStart = System.currentTimeMillis();

        try
        {
            httpConnection = (HttpURLConnection) new URL(url).openConnection();
            String fileFullName = context.getFilesDir().getAbsolutePath() + File.separator + filename;
            File f = new File(fileFullName);
            is = httpConnection.getInputStream();
            // Delete, mkdirs and create failures are only logged. If the file still cannot be
            // opened, FileOutputStream throws and the method returns false.
            if (f.exists() && (!f.delete()))
                Log.e("hippo_sdk", filename + "delete failed");
            File pf = new File(f.getParent());
            if (!pf.exists() && !pf.mkdirs())
                Log.e("hippo_sdk", f.getParent() + "mkdirs failed");
            if (!f.createNewFile())
                Log.e("hippo_sdk", filename + "create file failed");
            os = new FileOutputStream(f);
            byte[] b = new byte[1024];
            int hasRead = 0;
            while ( (hasRead = is.read(b)) != -1)
            {
                // After a zero-byte read, one single-byte read follows, so the loop either
                // advances one byte or stops at end of stream.
                if (hasRead != 0)
                    os.write(b, 0, hasRead);
                else
                {
                    int c;
                    if ( (c = is.read()) >= 0)
                        os.write(c);
                    else
                        break;
                }

            }
            // Hashes the file through the same filename it was written to. An empty hash counts as
            // a mismatch.
            String fileMd5 = MD5Util.md5(context, filename);
            result = !TextUtils.isEmpty(fileMd5) && fileMd5.equalsIgnoreCase(md5);
        } catch (MalformedURLException e)
        {
            result = false;
        } catch (IOException e)
        {
            result = false;
        } catch (Exception e) {
            // Only exceptions other than URL and I/O errors are sent to
            // AnalyticsManager.errorEvent.
            result = false;
            AnalyticsManager.errorEvent("error", "download", e);
        } finally
        {
            // Closes the file, stream and connection in that order. "success" refers only to
            // closing, not to the download result.
            try  {
                if (os != null) {
                    os.close();
                }
                if (is != null) {
                    is.close();
                }
                if (httpConnection != null) {
                    httpConnection.disconnect();
                }
                System.out.println("success" );
            }

            catch (Exception e) {
                System.out.println("fail");
                e.printStackTrace();
            }

        }
        return result;
    }


    /**
     * Total attempts for request, not retries after the first. The interval below is the pause in
     * milliseconds after each failed attempt.
     */
    private static final int FLAG_NETWORK_RETRY_NUM = 2;
    private static final int FLAG_NETWORK_RETRY_INTERVAL = 15000;

    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 15000;

    /**
     * jsonParam must be non-null because its string form is posted.
     */
    public static String request(String url, JSONObject jsonParam){
        return request(url, jsonParam.toString());
    }

    public static String request(String url, String jsonParam){
        StringBuilder sb = new StringBuilder();
        InputStream inputStream = null;
        HttpURLConnection conn = null;
        String line;

        for (int i = 0; i < FLAG_NETWORK_RETRY_NUM; i++) {
            try {

                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(CONNECT_TIMEOUT);
                conn.setReadTimeout(READ_TIMEOUT);
	            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);

                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                String encrypted = AESHelp.encrypt(jsonParam);
                // If encryption returns null, nothing is written and the POST goes out with an
                // empty body.
                if(encrypted != null) {
                    wr.writeBytes(encrypted);
                    wr.flush();
                    wr.close();
                }

                Console.console(1000,"send http request, url=" + url);

                int code = conn.getResponseCode();

                Console.console(1000,"finish http request, status=" + code);

                if (code == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    // readLine drops line breaks, so a multi-line response is joined into one
                    // string before decryption.
                    break;
                } else {
                    Console.logI(String.format("http request fail: url=%s, code=%d", url, code));
                    // Turning a non-200 status into an exception routes it through the same catch
                    // and retry path as a network error.
                    throw new IllegalArgumentException("request bad,code is " + code);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                if (inputStream != null) {
                    try {

                        inputStream.close();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (conn != null) {
                    conn.disconnect();
                }
            }

            // only reached after a failed attempt; a successful one breaks out above
            try {
                // This also runs after the last failed attempt, so a call where both attempts fail
                // waits a further 15 s before returning.
                Thread.sleep(FLAG_NETWORK_RETRY_INTERVAL);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // An empty buffer means no attempt got a 200 with a body. It is returned as an empty
        // string without decryption.
        if (!TextUtils.isEmpty(sb.toString())) {
            return AESHelp.decrypt(sb.toString());
        } else {
            return sb.toString();
        }
    }

    /**
     * Makes a single attempt with no retry and never reads the response body. The result is true
     * only for status 200.
     */
    public static boolean report(String url, JSONObject jsonParam) {

        HttpURLConnection conn = null;
        boolean ret = false;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);

            DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
            String encrypted = AESHelp.encrypt(jsonParam.toString());
            if(encrypted != null) {
                wr.writeBytes(encrypted);
                wr.flush();
                wr.close();
            }

            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK){
                ret = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return ret;

    }
}
