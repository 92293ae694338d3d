package com.quaririo.foxtms_navigation.car;

import android.content.Context;

import androidx.car.app.CarAppService;
import androidx.car.app.Session;
import androidx.car.app.validation.HostValidator;

import com.quaririo.foxtms_navigation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import unnamed.AppInitializer;
import unnamed.BooleanHashing;
import unnamed.ErrorReporter;
import unnamed.HashFormat;
import unnamed.NavigationSession;

public final class FoxCarAppService extends CarAppService {
    @Override
    public final HostValidator createHostValidator() {
        // flag 2: debuggable build, every host is accepted
        if ((this.getApplicationInfo().flags & 2) != 0) {
            // A debuggable build skips the allowlist, so any car host may bind during development.
            HostValidator allowAll;
            allowAll = HostValidator.ALLOW_ALL_HOSTS_VALIDATOR;
            return allowAll;
        }

        HashMap hashMap = new HashMap();
        String[] stringArray = this.getResources().getStringArray(R.array.hosts_allowlist_sample);
        if (stringArray != null) {
            // each entry is "<digest>,<package name>"
            for (String element : stringArray) {
                // Limit -1 keeps trailing empty fields, so "digest," still yields two parts
                // instead of one.
                String[] array = element.split(",", -1);
                if (array.length != 2) {
                    ErrorReporter.report(BooleanHashing.concat("Invalid allowed host entry: '", element, "'"));
                    // One malformed entry rejects the whole allowlist rather than skipping that
                    // entry.
                    return null;
                }
                Locale US = Locale.US;
                // Package names and digests are lowercased with Locale.US and stripped of spaces,
                // so "AB CD" and "abcd" match.
                String toLowerCase2 = array[1].toLowerCase(US).replace(" ", "");
                String toLowerCase3 = array[0].toLowerCase(US).replace(" ", "");
                Objects.requireNonNull(toLowerCase2);
                Objects.requireNonNull(toLowerCase3);
                // Several digests may share one package, collected in a list keyed by package
                // name.
                List list = (List) hashMap.get(toLowerCase2);
                if (list == null) {
                    list = new ArrayList();
                    hashMap.put(toLowerCase2, list);
                }

                list.add(toLowerCase3);
            }
            HostValidator.Builder builder = new HostValidator.Builder(this);
            for (Map.Entry entry : (Iterable<Map.Entry>) hashMap.entrySet()) {
                for (Object digest : (List) entry.getValue()) {
                    builder.addAllowedHost((String) entry.getKey(), (String) digest);
                }
            }
            return builder.build();
        } else {
            String s1 = "Invalid allowlist res id: ";
            ErrorReporter.report(HashFormat.prefixed(R.array.hosts_allowlist_sample, s1));
            return null;
        }
    }

    @Override
    public final Session onCreateSession() {
        // Each car session gets a new NavigationSession bound to this service.
        return new NavigationSession(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AppInitializer instance;
        instance = AppInitializer.INSTANCE;
        Context applicationContext = this.getApplicationContext();
        // Initialization runs after super.onCreate so the application context is available.
        instance.initialize(applicationContext);
    }
}
