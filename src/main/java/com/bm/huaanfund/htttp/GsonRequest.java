package com.bm.huaanfund.htttp;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.edog.ELibrary;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

// T 为返回值对象 <br>
public class GsonRequest<T> extends Request<T> {
    static {
        ELibrary.getLibrary().i1("NjYz");
    }

    /**
     * Built per request. Both Date adapters are registered for the same type, and Gson keeps them
     * together, so reads use DateDeserializerUtils and writes use DateSerializerUtils. Map keys
     * that are objects are written as arrays of key/value pairs rather than through toString.
     */
    public Gson mGson = new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateDeserializerUtils())
            .registerTypeAdapter(Date.class, new DateSerializerUtils())
            .enableComplexMapKeySerialization()
            .setDateFormat(DateFormat.LONG).create();


    private final Class<?> mClass;

    private final Response.Listener<T> mListener;

    /**
     * Stays null when the constructor without params is used, so anything reading it must accept
     * null.
     */
    private Map<String, String> param = null;

    private String signKey;

    private String dynamicKey;

    private boolean isCheckVersion = false;

    private GsonRequest.OnResponseErrorListener onResponseErrorListener;

    /**
     * Instantiates a new gson request.
     *
     * @param context      <Context> get Context
     * @param isCheckData  <boolean> some data needs check then true
     * @param method       <int> standard for volley networking
     * @param url          <String> where the server is located
     * @param targetClass  <Class> class of T.class
     * @param listener     <Listener> listening successful portion
     * @param errorListener <ErrorListener> listening error portion
     */
    public GsonRequest(Context context, boolean isCheckData, int method,
                       String url, Class<T> targetClass, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        isCheckVersion = isCheckData;
        mClass = targetClass;
        mListener = listener;
        // Called last in both constructors, after every field is assigned.
        setTimeOut();
    }

    /**
     * Instantiates a new gson request.
     *
     * @param context      <Context> get Context
     * @param isCheckData  <boolean> some data needs check then true
     * @param method       <int> standard for volley networking
     * @param url          <String> where the server is located
     * @param params       <Map<String, String>>
     * @param targetClass  the target class
     * @param listener     <Response.Listener>
     * @param errorListener <Response.ErrorListener>
     */
    public GsonRequest(Context context, boolean isCheckData, int method,
                       String url, Map<String, String> params, Class<?> targetClass,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        isCheckVersion = isCheckData;
        param = params;
        // targetClass is Class<?> here, not Class<T>, so the compiler does not check that it
        // matches T.
        mClass = targetClass;
        mListener = listener;
        setTimeOut();
    }

    /**
     * Volley calls getHeaders, getParams, getBody and getBodyContentType on its network thread
     * while sending.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return null;
    }

    /**
     * Gets the string length.
     *
     * @param strPar the str par
     * @return the string length
     */
    private String getStringLength(String strPar) {

        return null;
    }

    /**
     * Sets the timeout.
     */
    private void setTimeOut() {

    }

    /**
     * 重载父类获取参数的方法<br>
     *
     * @return <br>
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return null;
    }

    /**
     * 处理返回信息<br>
     */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // Volley runs parsing on a worker thread. The result is then handed to deliverResponse,
        // which must not be assumed to share that thread.
        return null;
    }

    /**
     * Sets the on response error listener.
     *
     * @param listener the new on response error listener
     */
    public void setOnResponseErrorListener(
            OnResponseErrorListener listener) {

    }

    /**
     * Check local md5 sign.
     *
     * @param params the params
     * @return the string
     */
    private String checkLocalMD5Sign(String params) {

        return null;
    }

    /**
     * Volley sends these bytes as the body for POST and PUT. Overriding this replaces the default
     * encoding of getParams.
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        return null;
    }

    /**
     * Append json params.
     *
     * @param json       the json
     * @param sessionKey the session key
     * @param z_password the z_password
     * @return the string
     */
    private String appendJsonParams(String json, String sessionKey,
                                    String z_password) {

        return null;
    }

    /**
     * Must describe the bytes returned by getBody, because Volley sends it as the Content-Type
     * header.
     */
    @Override
    public String getBodyContentType() {
        return null;
    }

    /**
     * 功能描述：请求成功，执行回调<br>
     *
     * @param response
     * @see Request#deliverResponse(java.lang.Object)
     */
    @Override
    protected void deliverResponse(T response) {

    }

    /**
     * With Volley's default delivery, this and deliverResponse run on the main thread.
     */
    @Override
    public void deliverError(final VolleyError error) {

    }

    /**
     * 组json串
     *
     * @param map
     * @return
     * @throws Exception
     */
    private JSONObject setJosn(Map<String, String> map) throws Exception {

        return null;
    }

    /**
     * Sets the list.
     *
     * @param list the list
     * @return the string
     * @throws Exception the exception
     */
    private String setList(List<Map<String, String>> list) throws Exception {

        return null;
    }

    /**
     * Carries no arguments, so implementations learn only that an error response arrived.
     */
    public interface OnResponseErrorListener {
        /**
         * On response error.
         */
        void OnResponseError();
    }
}
