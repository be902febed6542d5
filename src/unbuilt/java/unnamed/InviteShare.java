/*
 * Builds an invitation text and sends it either as an SMS draft or through a share chooser, and
 * lazily builds a person-add vector icon. sendInvite reduces the phone number to digits and '+',
 * then asks buildInviteMessage for the body of whichever intent it starts.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public abstract class InviteShare {
    public static ImageVector personAddIcon;

    /**
     * A null name throws a NullPointerException through getClass; a blank name is replaced by a
     * fixed default word before it goes into the greeting. The link is the base address with any
     * trailing '/' removed, joined with the download path.
     */
    public static String buildInviteMessage(String str) {
        str.getClass();
        if (StringUtils.isBlank(str)) {
            str = "\u043a\u043e\u043b\u043b\u0435\u0433\u0430";
        }
        String strJoin = Hashing.join(StringUtils.removeSuffix("https://acme-works.example", '/'), "/download/acme-works.apk");
        return "\u041f\u0440\u0438\u0432\u0435\u0442, " + str + "! \u0423\u0441\u0442\u0430\u043d\u043e\u0432\u0438 Acme Works \u2014 \u0441\u043a\u043b\u0430\u0434, \u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u044b \u0438 \u0447\u0430\u0442 \u0432 \u043e\u0434\u043d\u043e\u043c \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0438:\n" + strJoin;
    }

    public static void sendInvite(Context context, String str, String str2) {
        try {
            context.getClass();
            str.getClass();
            str2.getClass();
            StringBuilder sb = new StringBuilder();
            // Keeps only digits and '+', so "+12 (34) 5-6" becomes "+123456"; input with none of
            // them yields a bare smsto: URI.
            for (int i2 = 0; i2 < str.length(); i2++) {
                char cCharAt = str.charAt(i2);
                if (Character.isDigit(cCharAt) || cCharAt == '+') {
                    sb.append(cCharAt);
                }
            }
            Uri uriParse = Uri.parse("smsto:" + ((Object) sb));
            Intent intent = new Intent("android.intent.action.SENDTO", uriParse);
            intent.putExtra("sms_body", buildInviteMessage(str2));
            // SENDTO is used only when some activity resolves it; otherwise the message goes out
            // as plain text through a chooser with a fixed title and no recipient.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                return;
            }
            Intent intent2 = new Intent("android.intent.action.SEND");
            intent2.setType("text/plain");
            intent2.putExtra("android.intent.extra.TEXT", buildInviteMessage(str2));
            Intent intentCreateChooser = Intent.createChooser(intent2, "\u041f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c \u0432 Acme Works");
            context.startActivity(intentCreateChooser);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without wrapping it, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final ImageVector getPersonAddIcon() {
        // Builds the icon once and keeps it in the static field; later calls return that same
        // instance.
        ImageVector imageVector = personAddIcon;
        if (imageVector == null) {
            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.PersonAdd");
            int i = FlagConstants.NONE;
            SolidBrush solidBrush = new SolidBrush(ColorKt.Default);
            // A circle of radius 4 centred at (15, 8), drawn from its bottom point (15, 12) with
            // four quarter curves.
            PathBuilder pathBuilder = Hashing.pathBuilder(15.0f, 12.0f);
            pathBuilder.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
            pathBuilder.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f);
            pathBuilder.reflectiveCurveToRelative(-4.0f, 1.79f, -4.0f, 4.0f);
            pathBuilder.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f);
            pathBuilder.close();
            // A plus sign centred at (5, 11) with bars 2 thick and 8 long, traced as one closed
            // outline.
            pathBuilder.moveTo(6.0f, 10.0f);
            pathBuilder.lineTo(6.0f, 7.0f);
            pathBuilder.lineTo(4.0f, 7.0f);
            pathBuilder.verticalLineToRelative(3.0f);
            pathBuilder.lineTo(1.0f, 10.0f);
            pathBuilder.verticalLineToRelative(2.0f);
            pathBuilder.horizontalLineToRelative(3.0f);
            pathBuilder.verticalLineToRelative(3.0f);
            pathBuilder.horizontalLineToRelative(2.0f);
            pathBuilder.verticalLineToRelative(-3.0f);
            pathBuilder.horizontalLineToRelative(3.0f);
            pathBuilder.verticalLineToRelative(-2.0f);
            pathBuilder.lineTo(6.0f, 10.0f);
            pathBuilder.close();
            // Shoulders: a rounded top from (15, 14) down to a band spanning x 7 to 23 and y 18 to
            // 20.
            pathBuilder.moveTo(15.0f, 14.0f);
            pathBuilder.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
            pathBuilder.verticalLineToRelative(2.0f);
            pathBuilder.horizontalLineToRelative(16.0f);
            pathBuilder.verticalLineToRelative(-2.0f);
            pathBuilder.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
            pathBuilder.close();
            // All three subpaths go into one path filled with a solid brush in the default color.
            ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, solidBrush);
            ImageVector imageVectorBuild = imageVectorBuilder.build();
            personAddIcon = imageVectorBuild;
            return imageVectorBuild;
        }
        return imageVector;
    }
}
