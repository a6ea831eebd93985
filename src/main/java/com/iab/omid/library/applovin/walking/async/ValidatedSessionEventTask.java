/*
 * Works like the plain session event task but skips unchanged data. doInBackground returns null
 * when the stored JSON matches b.a(); otherwise it passes the JSON to b.a and returns its string
 * form. onPostExecute forwards only a non-empty string, through each matching ad session's b
 * method rather than a, and always finishes with the superclass step.
 */
package com.iab.omid.library.applovin.walking.async;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.HashSet;

import org.json.JSONObject;

public class ValidatedSessionEventTask extends a_2
{

    public ValidatedSessionEventTask(b.b_2 callback, HashSet<String> sessionIds, JSONObject json, long timestamp)
    {
        super(callback, sessionIds, json, timestamp);
    }

    private void notifySessions(String s)
    {
        com.iab.omid.library.applovin.internal.c registry = com.iab.omid.library.applovin.internal.c.c();
        if(registry != null)
        {
            for(com.iab.omid.library.applovin.adsession.a_2 adSession : registry.b())
            {
                // Only sessions this task was created for are notified
                if(c_3.contains(adSession.c()))
                    adSession.d().b(s, e);
            }
        }
    }

    @Override
    protected String doInBackground(Object... params)
    {
        // Nothing is published when the data equals the previously stored data
        if(com.iab.omid.library.applovin.utils.c.h(d, b.a()))
            return null;
        b.a(d);
        JSONObject data = d;

        if(!(data instanceof JSONObject))
            return data.toString();

        return JSONObjectInstrumentation.toString(data);
    }

    @Override
    protected void onPostExecute(String s)
    {
        // The null returned in the unchanged case stops here, and so does an empty string.
        if(!TextUtils.isEmpty(s))
            notifySessions(s);
        super.onPostExecute(s);
    }
}
