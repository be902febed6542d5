/*
 * Composable content with two modes chosen by classId. Mode 0 lays out one chat message as a
 * column: an optional reply preview, an optional attachment shown as an image or as a document
 * row, the message text, and a footer row with an edit marker, the time and, for own messages, a
 * status icon. Any other classId draws one padded icon. Every optional part sits in its own keyed
 * group, so both branches keep the group structure balanced.
 */
package unnamed;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import com.seltezo.control.domain.ChatMessage;

/**
 * value is a ChatMessage in mode 0 and an a42 vector in every other mode; contentColor tints text
 * and icons in both.
 */
public final class MessageBubbleContent implements yr1 {
    public final int classId;
    public final Object value;
    public final long contentColor;

    /**
     * The arguments come in the order classId, color, value, which differs from the field order.
     */
    public MessageBubbleContent(int i, long j, Object obj) {
        this.classId = i;
        this.value = obj;
        this.contentColor = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v05 unit = v05.a;
        gx2 modifier = gx2.a;
        switch (this.classId) {
            case 0:
                ChatMessage chatMessage = (ChatMessage) this.value;
                rl0 composer = (rl0) obj;
                int intValue = (Integer) obj2;
                ev alignment = xf0.V;
                dv alignment2 = xf0.Z;
                // The body runs only when Q allows it. Flags whose bits under mask 3 equal 2 pass
                // false as the second argument, and a declined call skips the body via T.
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    jx2 padded = androidx.compose.foundation.layout.a.l(modifier, 10.0f, 6.0f);
                    // Own messages align the column's children with xf0.Z and others with xf0.X;
                    // the footer always uses xf0.Z.
                    dv horizontal = chatMessage.isFromMe() ? alignment2 : xf0.X;
                    vh0 columnPolicy = th0.a(n82.c, horizontal, composer, 0);
                    // Every node is emitted the same way. First capture the compound hash P, the
                    // current locals and the materialized modifier, then call d0. When O is set, a
                    // node is created from nodeFactory; otherwise m0 is called. The setters then
                    // apply the policy, locals, hash and modifier. This sequence repeats for the
                    // document row and the footer.
                    int hash = composer.P;
                    fi3 locals = composer.m();
                    jx2 materialized = kd6.d(composer, padded);
                    hl0.h_2.getClass();
                    m32 nodeFactory = gl0.b;
                    composer.d0();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    pk0 setPolicy = gl0.f;
                    sw5.c(composer, setPolicy, columnPolicy);
                    pk0 setLocals = gl0.e;
                    sw5.c(composer, setLocals, locals);
                    pk0 setHash = gl0.g;
                    // The hash setter runs only when O is set or the stored slot differs from the
                    // current hash; a stored 42 against hash 42 skips it.
                    if (composer.O || !o82.a(composer.N(), Integer.valueOf(hash))) {
                        b20.r(hash, composer, hash, setHash);
                    }
                    pk0 setModifier = gl0.d;
                    sw5.c(composer, setModifier, materialized);
                    String replyPreview = chatMessage.getReplyPreview();
                    // A null reply preview still opens and closes an empty group.
                    if (replyPreview == null) {
                        composer.Z(1250325859);
                        composer.q(false);
                    } else {
                        composer.Z(1250325860);
                        long j;
                        // The preview background is gh0.e at 0.15 alpha for own messages and theme
                        // color a at 0.1 alpha for others; the second branch closes its group only
                        // after reading the theme local.
                        if (chatMessage.isFromMe()) {
                            composer.Z(-1884658995);
                            composer.q(false);
                            j = gh0.b(0.15f, gh0.e);
                        } else {
                            composer.Z(-1884656340);
                            j = gh0.b(0.1f, ((kh0) composer.k(lh0.a)).a);
                            composer.q(false);
                        }
                        // The preview sits in a surface with 8-unit rounded corners whose content
                        // is a kind-7 ContextCallback over the message and preview text, followed
                        // by a 4-unit spacer.
                        uj4.a(null, u04.a(8.0f), j, 0L, 0.0f, 0.0f, null, w93.f(505769173, new ContextCallback(chatMessage, 7, replyPreview), composer), composer, 12582912, 121);
                        ih5.a(composer, androidx.compose.foundation.layout.c.e(modifier, 4.0f));
                        composer.q(false);
                    }
                    String filePath = chatMessage.getFilePath();
                    long color = this.contentColor;
                    // An attachment is drawn only when filePath is non-null and lh4.F returns
                    // false for it.
                    if (filePath != null && !lh4.F(filePath)) {
                        composer.Z(1251257782);
                        // q16.h derives the displayed source from the path, and the raw path is
                        // used when it returns null.
                        String url = q16.h(chatMessage.getFilePath());
                        if (url == null) {
                            url = chatMessage.getFilePath();
                        }
                        // Only a fileType equal to "image" shows the picture, at most 240 units
                        // tall and clipped to 8-unit corners; any other type, including null, gets
                        // the document row.
                        if (o82.a(chatMessage.getFileType(), "image")) {
                            composer.Z(1251360795);
                            gg5.a(url, sc6.a(androidx.compose.foundation.layout.c.n(modifier, 0.0f, 240.0f, 3), u04.a(8.0f)), hq0.b, composer, 1572912);
                            ih5.a(composer, androidx.compose.foundation.layout.c.e(modifier, 4.0f));
                            composer.q(false);
                        } else {
                            composer.Z(1251865537);
                            long j3;
                            if (chatMessage.isFromMe()) {
                                composer.Z(1980053071);
                                composer.q(false);
                                // For own messages, the document row background matches the reply
                                // preview (gh0.e at 0.15); for others it uses theme color r
                                // unchanged.
                                j3 = gh0.b(0.15f, gh0.e);
                            } else {
                                composer.Z(1980055850);
                                j3 = ((kh0) composer.k(lh0.a)).r;
                                composer.q(false);
                            }
                            // Background with 8-unit rounded corners, then 8 units of padding
                            // inside it.
                            jx2 background = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(modifier, j3, u04.a(8.0f)), 8.0f);
                            b14 rowPolicy = a14.a(n82.a, alignment, composer, 48);
                            int hash2 = composer.P;
                            fi3 locals2 = composer.m();
                            jx2 materialized2 = kd6.d(composer, background);
                            composer.d0();
                            if (composer.O) {
                                composer.l(nodeFactory);
                            } else {
                                composer.m0();
                            }
                            sw5.c(composer, setPolicy, rowPolicy);
                            sw5.c(composer, setLocals, locals2);
                            if (composer.O || !o82.a(composer.N(), Integer.valueOf(hash2))) {
                                b20.r(hash2, composer, hash2, setHash);
                            }
                            sw5.c(composer, setModifier, materialized2);
                            // A 24-unit icon and a fixed label, both tinted contentColor; the
                            // label uses theme typography style l.
                            l22.a(av5.e(), null, androidx.compose.foundation.layout.c.k(modifier, 24.0f), color, composer, 432, 0);
                            String str = "Документ";
                            xs4.b(str, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((gz4) composer.k(iz4.a)).l, composer, 6, 0, 65530);
                            // q(true) ends the row's node, and the q(false) below closes the
                            // document group.
                            composer.q(true);
                            ih5.a(composer, androidx.compose.foundation.layout.c.e(modifier, 4.0f));
                            composer.q(false);
                        }
                        // Closes the attachment group opened under key 1251257782.
                        composer.q(false);
                    } else {
                        composer.Z(1252718502);
                        composer.q(false);
                    }
                    // The text is emitted only when lh4.F returns false for it.
                    if (!lh4.F(chatMessage.getText())) {
                        composer.Z(1252765405);
                        xs4.b(chatMessage.getText(), null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                        composer.q(false);
                    } else {
                        composer.Z(1252835558);
                        composer.q(false);
                    }
                    // Inside the column, the footer row is placed with xf0.Z whoever sent the
                    // message.
                    HorizontalAlignElement element = new HorizontalAlignElement(alignment2);
                    b14 footerPolicy = a14.a(n82.b, alignment, composer, 54);
                    int hash3 = composer.P;
                    fi3 locals3 = composer.m();
                    jx2 materialized3 = kd6.d(composer, element);
                    composer.d0();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    sw5.c(composer, setPolicy, footerPolicy);
                    sw5.c(composer, setLocals, locals3);
                    if (composer.O || !o82.a(composer.N(), Integer.valueOf(hash3))) {
                        b20.r(hash3, composer, hash3, setHash);
                    }
                    sw5.c(composer, setModifier, materialized3);
                    // The edit marker appears only when editedAt is set, at size 10 and 0.6 alpha
                    // of contentColor.
                    if (chatMessage.getEditedAt() != null) {
                        composer.Z(-738785065);
                        long editedSize = ju5.d(10);
                        xs4.b("изм. ", null, gh0.b(0.6f, color), editedSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                        composer.q(false);
                    } else {
                        composer.Z(-738591222);
                        composer.q(false);
                    }
                    // The time comes from formatTime, drawn at size 10 and 0.7 alpha.
                    String time = ChatScreenKt.formatTime(chatMessage.getTimestamp());
                    long timeSize = ju5.d(10);
                    xs4.b(time, null, gh0.b(0.7f, color), timeSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    // Own messages add a 4-unit spacer and a status icon at 0.8 alpha.
                    if (chatMessage.isFromMe()) {
                        composer.Z(-738332806);
                        ih5.a(composer, androidx.compose.foundation.layout.c.o(modifier, 4.0f));
                        ChatScreenKt.MessageStatusIcon(chatMessage.getStatus(), gh0.b(0.8f, color), composer, 0);
                        composer.q(false);
                    } else {
                        composer.Z(-738163670);
                        composer.q(false);
                    }
                    // The first q(true) ends the footer row's node and the second ends the
                    // column's.
                    composer.q(true);
                    composer.q(true);
                } else {
                    composer.T();
                }
                return unit;
            default:
                a42 imageVector = (a42) this.value;
                rl0 composer2 = (rl0) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.Q(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // In any mode other than 0, the icon is padded by 16 units and tinted
                    // contentColor.
                    l22.a(imageVector, null, androidx.compose.foundation.layout.a.k(modifier, 16.0f), this.contentColor, composer2, 432, 0);
                } else {
                    composer2.T();
                }
                return unit;
        }
    }
}
