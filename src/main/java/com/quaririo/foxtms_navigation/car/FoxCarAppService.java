/*
 * Runs the Car App Library entry point: it builds the validator that decides which car hosts may
 * bind, opens a NavigationSession for each new session, and runs app-wide initialisation when the
 * service is created. A debuggable build accepts any host. Otherwise the hosts come from a
 * string-array resource, where each entry gives a signing digest and a package name; entries are
 * grouped by package and then handed to a HostValidator.Builder. A malformed entry or a missing
 * array makes the method warn and return null instead of a validator.
 */
package com.quaririo.foxtms_navigation.car;

import android.content.pm.ApplicationInfo;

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
import unnamed.ConcatAndFieldProperties;
import unnamed.ErrorReporter;
import unnamed.NavigationSession;

public final class FoxCarAppService extends CarAppService {
    @Override
    public final HostValidator createHostValidator() {
        // FLAG_DEBUGGABLE in the installed app's flags marks a debug build, so the allowlist is
        // not consulted at all.
        if ((this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            return HostValidator.ALLOW_ALL_HOSTS_VALIDATOR;
        }

        HashMap digestsByPackage = new HashMap();
        String[] allowlist = this.getResources().getStringArray(R.array.hosts_allowlist_sample);
        if (allowlist != null) {
            // each entry is "<digest>,<package name>"
            for (String element : allowlist) {
                // A limit of -1 keeps trailing empty strings, so "abc," gives two parts (the
                // second empty) and passes the count check, while "a,b,c" gives three and ends the
                // whole method.
                String[] parts = element.split(",", -1);
                if (parts.length != 2) {
                    ErrorReporter.warn(ConcatAndFieldProperties.concat("Invalid allowed host entry: '", element, "'"));
                    return null;
                }
                // Lower-casing with Locale.US and removing spaces means "AB CD" and "abcd"
                // normalise to the same value, so entries that differ only in case or spacing fall
                // under one key.
                String packageName = parts[1].toLowerCase(Locale.US).replace(" ", "");
                String digest = parts[0].toLowerCase(Locale.US).replace(" ", "");
                Objects.requireNonNull(packageName);
                Objects.requireNonNull(digest);
                // Several digests for one package collect in one list, and a repeated digest is
                // added again.
                List digests = (List) digestsByPackage.get(packageName);
                if (digests == null) {
                    digests = new ArrayList();
                    digestsByPackage.put(packageName, digests);
                }

                digests.add(digest);
            }
            HostValidator.Builder builder = new HostValidator.Builder(this);
            for (Map.Entry entry : (Iterable<Map.Entry>) digestsByPackage.entrySet()) {
                for (Object digest : (List) entry.getValue()) {
                    builder.addAllowedHost((String) entry.getKey(), (String) digest);
                }
            }
            return builder.build();
        } else {
            ErrorReporter.warn(ConcatAndFieldProperties.withPrefix(R.array.hosts_allowlist_sample, "Invalid allowlist res id: "));
            return null;
        }
    }

    @Override
    public final Session onCreateSession() {
        return new NavigationSession(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The application context is passed so that initialisation is not tied to this service's
        // own context.
        AppInitializer.INSTANCE.initialize(this.getApplicationContext());
    }
}
