/*
 * Runs queries on the Event table through EventDAOImpl, each on its own short-lived HandlerThread,
 * and hands the result to the listener passed with the call. That listener runs on the background
 * thread, not the caller's thread. initDatabase must run first, because every query method does
 * nothing, and calls no listener, while databaseInstance is null. The database object comes from
 * AppDatabaseSingleton, so every instance of this class shares it.
 */
package com.npaw.youbora.lib6.persistence;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.npaw.youbora.lib6.YouboraLog;
import com.npaw.youbora.lib6.persistence.dao.EventDAOImpl;
import com.npaw.youbora.lib6.persistence.entity.Event;
import com.npaw.youbora.lib6.persistence.helper.EventDbHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Handler class for the Event Entity and its DAO
 *
 */

public class EventDataSource {
    private EventDbHelper databaseInstance;
    private Context context;

    /**
     * Filled and emptied through the add and remove methods below. Being Lists, they accept
     * duplicates, and remove drops only the first match.
     */
    private List<QuerySuccessListener> successListenerList = new ArrayList<>(1);
    private List<QueryUnsuccessListener> errorListenerList = new ArrayList<>(1);

    public EventDataSource(){

    }

    public EventDataSource(Context context) {
        this.context = context;
    }

    /**
     * An existing singleton is used first. Without one, a context lets this create it. With
     * neither, an error is logged and databaseInstance keeps its current value, which may be null.
     */
    public void initDatabase() {
        if (AppDatabaseSingleton.getInstance() != null) {
            databaseInstance = AppDatabaseSingleton.getInstance();
        } else if (context != null && databaseInstance == null) {
            // Creates the database instance
            AppDatabaseSingleton.init(context);
            databaseInstance = AppDatabaseSingleton.getInstance();
        } else if (context == null && databaseInstance == null) {
            YouboraLog.error("Null context or AppDatabaseSingleton not initiated");
        }
    }

    /**
     * Calls init whether or not the singleton already exists, then caches whatever getInstance
     * returns.
     */
    public void initDatabase(Context context) {
        AppDatabaseSingleton.init(context);
        databaseInstance = AppDatabaseSingleton.getInstance();
    }

    /**
     * The long returned by insertNewEvent reaches the listener boxed as a Long. A null listener is
     * allowed, and the insert still runs.
     */
    public void insertNewElement(final Event event, final QuerySuccessListener resultListener){
        if(databaseInstance != null) {
            QueryThread queryThread = new QueryThread("insertNewElement", new Runnable() {
                @Override
                public void run() {
                    long result = EventDAOImpl.getInstance().insertNewEvent(event);

                    if(resultListener != null) {
                        resultListener.onQueryResolved(result);
                    }
                }
            });
            queryThread.start();
        }
    }

    /**
     * The listener gets the List of Events from the DAO; results shown in UI must be posted back
     * to the main thread.
     */
    public void getAllEvents(final QuerySuccessListener resultListener){
        if(databaseInstance != null) {
            QueryThread queryThread = new QueryThread("getAllEvents", new Runnable() {
                @Override
                public void run() {
                    List<Event> result = EventDAOImpl.getInstance().getAll();

                    if(resultListener != null) {
                        resultListener.onQueryResolved(result);
                    }
                }
            });
            queryThread.start();
        }
    }

    /**
     * The int from the DAO reaches the listener boxed as an Integer; getFirstId below works the
     * same way.
     */
    public void getLastId(final QuerySuccessListener resultListener){
        if(databaseInstance != null) {
            QueryThread queryThread = new QueryThread("getLastId", new Runnable() {
                @Override
                public void run() {
                    int result = EventDAOImpl.getInstance().getLastId();

                    if(resultListener != null) {
                        resultListener.onQueryResolved(result);
                    }
                }
            });
            queryThread.start();
        }
    }

    /**
     * The offline session id is captured as a final variable so the background runnable can read
     * it.
     */
    public void getByOfflineId(final int offlineSessionId, final QuerySuccessListener resultListener){
        if(databaseInstance != null) {
            QueryThread queryThread = new QueryThread("getByOfflineId", new Runnable() {
                @Override
                public void run() {
                    List<Event> result = EventDAOImpl.getInstance().getByOfflineId(offlineSessionId);

                    if(resultListener != null) {
                        resultListener.onQueryResolved(result);
                    }
                }
            });
            queryThread.start();
        }
    }

    public void getFirstId(final QuerySuccessListener resultListener){
        if(databaseInstance != null) {
            QueryThread queryThread = new QueryThread("getFirstId", new Runnable() {
                @Override
                public void run() {
                    int result = EventDAOImpl.getInstance().getFirstId();

                    if(resultListener != null) {
                        resultListener.onQueryResolved(result);
                    }
                }
            });
            queryThread.start();
        }
    }

    public void deleteEvents(final int offlineId, final QuerySuccessListener listener){
        if(databaseInstance != null) {
            QueryThread queryThread = new QueryThread("deleteEvents", new Runnable() {
                @Override
                public void run() {
                    EventDAOImpl.getInstance().deleteEvents(offlineId);
                    EventDAOImpl.getInstance().deleteEvents(offlineId);
                }
            });
            queryThread.start();
        }
    }

    public void addOnSuccessListener(QuerySuccessListener querySuccessListener){
        successListenerList.add(querySuccessListener);
    }

    public boolean removeOnSuccessListener(QuerySuccessListener querySuccessListener){
        return successListenerList.remove(querySuccessListener);
    }

    public void addOnErrorListener(QueryUnsuccessListener queryUnsuccessListener){
        errorListenerList.add(queryUnsuccessListener);
    }

    public boolean removeOnErrorListener(QueryUnsuccessListener queryUnsuccessListener){
        return errorListenerList.remove(queryUnsuccessListener);
    }

    /**
     * A HandlerThread whose looper runs a single query and then ends the thread. The runnable is
     * posted only once the looper exists, because the Handler needs it.
     */
    private class QueryThread extends HandlerThread {
        /**
         * Created in onLooperPrepared from this thread's looper, so it exists only after start()
         * has been called.
         */
        private Handler handler;
        private Runnable runnableQuery;

        public QueryThread(String name, Runnable runnableQuery) {
            super(name);
            this.runnableQuery = runnableQuery;
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            handler = new Handler(getLooper());
            handler.post(runnableQuery);
            // quitSafely still runs the query posted above, then the looper ends.
            quitSafely();
        }
    }

    /**
     * The type of the result depends on the query: Long for an insert, List of Event for
     * getAllEvents and getByOfflineId, and Integer for the first and last id.
     */
    public interface QuerySuccessListener {
        void onQueryResolved(Object result);
    }

    public interface QueryUnsuccessListener {
        void onQueryUnresolved(Exception e);
    }


}
