/*
 * Serializes a JSON payload to a string in doInBackground. onPostExecute then hands that string to
 * each registered ad session whose identifier is in the ID set given to the constructor, before
 * the superclass's own post-execute step runs. The registry is looked up only at notification
 * time.
 */
package com.iab.omid.library.applovin.walking.async;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.HashSet;

import org.json.JSONObject;

public class SessionEventTask extends a_2
{

    public SessionEventTask(b.b_2 callback, HashSet<String> sessionIds, JSONObject json, long timestamp)
    {
        super(callback, sessionIds, json, timestamp);
    }

    private void notifySessions(String s)
    {
        com.iab.omid.library.applovin.internal.c registry = com.iab.omid.library.applovin.internal.c.c();
        // With no registry instance, the string is dropped and no session is notified.
        if(registry != null)
        {
            for(com.iab.omid.library.applovin.adsession.a_2 adSession : registry.b())
            {
                // Only sessions this task was created for are notified
                if(c_3.contains(adSession.c()))
                    adSession.d().a(s, e);
            }
        }
    }

    @Override
    protected String doInBackground(Object... params)
    {
        JSONObject data = d;

        if(!(data instanceof JSONObject))
            return data.toString();

        return JSONObjectInstrumentation.toString(data);
    }

    @Override
    protected void onPostExecute(String s)
    {
        notifySessions(s);
        super.onPostExecute(s);
    }
}
