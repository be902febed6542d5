/*
 * Opens an encrypted preference file, deleting and recreating it once if opening fails, and builds
 * value flows over it for the auth token, the theme and the user state. loadUser reads the profile
 * fields directly with defaults. saveUser packs the fields into a request that perform applies on
 * the IO context. All of these share the single prefs instance set in the constructor.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.security.GeneralSecurityException;

/**
 * Encrypted preference store for the auth token, the app theme and the
 * signed-in user's profile and subscription fields.
 */
public final class AuthTokenStore {

    /**
     * Set once in the constructor; every flow, loadUser and perform work through this same
     * instance.
     */
    public final SecurePrefs prefs;

    public final ValueFlow authToken;

    public final MappedFlow theme;

    public final ValueFlow userState;

    public AuthTokenStore(Context context) {
        Context ctx = context;
        SecurePrefs p = null;
        try {
            // Never runs; lets GeneralSecurityException be caught below.
            if (false) {
                throw (GeneralSecurityException) null;
            }
            // The key is built and configured before create, and both catch branches repeat the
            // same three steps.
            KeyBuilder keyBuilder = new KeyBuilder(ctx);
            keyBuilder.configure();
            p = SecurePrefs.create(ctx, "secure_auth_prefs", keyBuilder.build());
        } catch (GeneralSecurityException e) {
            Log.w("AuthTokenStore", "Secure prefs corrupted, resetting: " + e.getMessage());
            // Deleting the stored file first lets create start from an empty store; the retry is
            // not guarded again, so a second failure throws out of the constructor.
            PrefsCleaner.deleteSecurePrefs(ctx);
            KeyBuilder keyBuilder = new KeyBuilder(ctx);
            keyBuilder.configure();
            p = SecurePrefs.create(ctx, "secure_auth_prefs", keyBuilder.build());
        } catch (Exception e) {
            Log.w("AuthTokenStore", "Secure prefs init failed, resetting: " + e.getMessage());
            PrefsCleaner.deleteSecurePrefs(ctx);
            KeyBuilder keyBuilder = new KeyBuilder(ctx);
            keyBuilder.configure();
            p = SecurePrefs.create(ctx, "secure_auth_prefs", keyBuilder.build());
        }
        SecurePrefs pField;  pField = p;
        this.prefs = pField;
        // Each of the first two flows reads one preference key; token and theme differ only in the
        // key, and the theme flow is then wrapped by MappedFlow.
        PrefsStore ps = new PrefsStore(prefs, "auth_token", null, 5);
        ValueFlow authTokenFlow = ContextWrapper2.wrap(
                new p10(ps, Dispatchers2.DEFAULT, -2, OverflowMode.SUSPEND));
        this.authToken = authTokenFlow;
        PrefsStore ps2 = new PrefsStore(prefs, "app_theme", null, 5);
        ValueFlow themeFlow = ContextWrapper2.wrap(
                new p10(ps2, Dispatchers2.DEFAULT, -2, OverflowMode.SUSPEND));
        this.theme = new MappedFlow(themeFlow, 2);
        // The user state flow is driven by a task over this whole store rather than by one
        // preference key.
        ResumableTask rt = new ResumableTask(this, null, 8);
        ValueFlow userStateFlow = ContextWrapper2.wrap(
                new p10(rt, Dispatchers2.DEFAULT, -2, OverflowMode.SUSPEND));
        this.userState = userStateFlow;
    }

    /**
     * Reads the stored user profile. Missing values fall back to empty strings,
     * the "user" role, the "free" tier and an inactive subscription.
     */
    public static final UserState loadUser(AuthTokenStore store) {
        SecurePrefs p = store.prefs;
        String userId = p.getString("user_id", "");
        String username = p.getString("user_username", "");
        String email = p.getString("user_email", "");
        String name = p.getString("user_name", "");
        String phone = p.getString("user_phone", "");
        String role = p.getString("user_role", "user");
        String orgId = p.getString("user_org_id", "");
        String orgName = p.getString("user_org_name", "");
        String inviteCode = p.getString("user_invite_code", "");
        String lastLogin = p.getString("user_last_login", "");
        String profilePhoto = p.getString("user_profile_photo", "");
        String tier = p.getString("subscription_tier", "free");
        // Only boolean field; a missing key reads as false, so a subscription counts as inactive
        // by default.
        boolean active = p.getBoolean("subscription_active", false);
        String expires = p.getString("subscription_expires", "");
        // The null checks repeat the missing-key defaults, so UserState never receives a null for
        // these string fields.
        return new UserState(
                userId == null ? "" : userId,
                username == null ? "" : username,
                email == null ? "" : email,
                name == null ? "" : name,
                phone == null ? "" : phone,
                role == null ? "user" : role,
                orgId == null ? "" : orgId,
                orgName == null ? "" : orgName,
                inviteCode == null ? "" : inviteCode,
                lastLogin == null ? "" : lastLogin,
                profilePhoto == null ? "" : profilePhoto,
                tier == null ? "free" : tier,
                active,
                expires == null ? "" : expires);
    }

    /**
     * Applies the given update to the stored preferences on the IO context.
     */
    public final Object perform(PrefsUpdate update, ContinuationImpl cont) {
        // The lambda's own result is dropped: when withContext finishes without suspending, Unit
        // is returned instead.
        Object g = Launcher.withContext(CoroutineContexts.IO,
                new SuspendTaskLambda(this, update, null, 3), cont);
        // Passing the suspension marker up lets the caller be resumed later through cont.
        if (g == CoroutineSingletons.COROUTINE_SUSPENDED) return g;
        return Unit.INSTANCE;
    }

    /**
     * Stores the given user and subscription fields through {@link #perform}.
     */
    public final Object saveUser(
            String userId,
            String username,
            String email,
            String name,
            String phoneNumber,
            String role,
            String organizationId,
            String organizationName,
            String inviteCode,
            String lastLogin,
            String profilePhotoBase64,
            boolean subscriptionActive,
            String subscriptionExpires,
            ContinuationImpl cont) {
        // UserRequest takes its arguments in a different order than saveUser: the phone number
        // comes before email, and name comes after inviteCode. Keep this order when changing
        // either signature. No subscription tier is passed here.
        UserRequest e = new UserRequest(userId, username, phoneNumber, email, role,
                organizationId, organizationName, inviteCode, name, lastLogin, profilePhotoBase64,
                subscriptionActive, subscriptionExpires);
        // Yields the suspension marker if the write suspends, otherwise Unit.
        Object res = this.perform(e, cont);
        if (res == CoroutineSingletons.COROUTINE_SUSPENDED) return res;
        return Unit.INSTANCE;
    }
}
