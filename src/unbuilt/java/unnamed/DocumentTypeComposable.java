/*
 * Emits one of two Compose layouts describing a document type, chosen by kind. Kind 0 draws a
 * padded row with an icon, a spacer and a sentence saying the official form for the type's label
 * will be filled in from the user's description. Any other kind draws a padded row with an icon
 * and a column holding a caption and the type's label in an mp1 weight. Every node follows the
 * same sequence: open with d0, create or reuse, set the policy, local map, compound key and
 * modifier, emit the children, then close with q(true).
 */
package unnamed;

import com.seltezo.control.domain.EdmDocumentType;

public final class DocumentTypeComposable implements zr1 {
    public final EdmDocumentType $type;
    public final int kind;

    public DocumentTypeComposable(EdmDocumentType edmDocumentType, int i) {
        this.kind = i;
        this.$type = edmDocumentType;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        String str;
        wh0 scope = (wh0) obj;
        rl0 composer = (rl0) obj2;
        v05 unit = v05.a;
        gx2 modifier = gx2.a;
        switch (this.kind) {
            case 0:
                int intValue = (Integer) obj3;
                scope.getClass();
                // composer.Q decides whether to emit. When it returns false, the group is skipped
                // through composer.T() and nothing below runs.
                if (composer.Q(intValue & 1, (intValue & 17) != 16)) {
                    String str2 = "форма";
                    jx2 padded = androidx.compose.foundation.layout.a.k(modifier, 12.0f);
                    b14 rowPolicy = a14.a(n82.a, xf0.V, composer, 48);
                    int compoundKey = composer.P;
                    fi3 localMap = composer.m();
                    jx2 materialized = kd6.d(composer, padded);
                    hl0.h_2.getClass();
                    m32 factory = gl0.b;
                    // d0 opens the node. When composer.O is set, a new node is built from factory;
                    // otherwise the existing node is reused through m0, and the setters below then
                    // apply to that node.
                    composer.d0();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.m0();
                    }
                    sw5.c(composer, gl0.f, rowPolicy);
                    sw5.c(composer, gl0.e, localMap);
                    pk0 setCompoundKey = gl0.g;
                    // The compound key is written only while inserting, or when the stored value
                    // differs from compoundKey as checked by o82.a, so recomposition does not
                    // rewrite an unchanged key.
                    if (composer.O || !o82.a(composer.N(), Integer.valueOf(compoundKey))) {
                        b20.r(compoundKey, composer, compoundKey, setCompoundKey);
                    }
                    sw5.c(composer, gl0.d, materialized);
                    // The icon gets a value read through composer.k(lh0.a) and a trailing argument
                    // of 4. The default branch passes 0L and 12 instead.
                    l22.a(vf6.a(), null, null, ((kh0) composer.k(lh0.a)).a, composer, 48, 4);
                    ih5.a(composer, androidx.compose.foundation.layout.c.o(modifier, 10.0f));
                    EdmDocumentType edmDocumentType = this.$type;
                    // A null type or a null label falls back to the generic word in str2, so the
                    // sentence still reads as complete.
                    if (edmDocumentType == null || (str = edmDocumentType.getLabel()) == null) {
                        str = str2;
                    }
                    xs4.b(d20.s("Будет использован официальный бланк (", str, "). ИИ заполнит реквизиты и табличную часть по вашему описанию."), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((gz4) composer.k(iz4.a)).l, composer, 0, 0, 65534);
                    // Closes the row opened by d0. This branch needs one close because it opens
                    // only one node.
                    composer.q(true);
                } else {
                    composer.T();
                }
                return unit;
            default:
                int intValue2 = (Integer) obj3;
                scope.getClass();
                if (composer.Q(intValue2 & 1, (intValue2 & 17) != 16)) {
                    jx2 padded2 = androidx.compose.foundation.layout.a.k(modifier, 12.0f);
                    b14 rowPolicy2 = b20.f(10.0f, xf0.V, composer, 54);
                    int compoundKey2 = composer.P;
                    fi3 localMap2 = composer.m();
                    jx2 materialized2 = kd6.d(composer, padded2);
                    hl0.h_2.getClass();
                    m32 factory2 = gl0.b;
                    composer.d0();
                    if (composer.O) {
                        composer.l(factory2);
                    } else {
                        composer.m0();
                    }
                    pk0 setPolicy = gl0.f;
                    sw5.c(composer, setPolicy, rowPolicy2);
                    pk0 setLocalMap = gl0.e;
                    sw5.c(composer, setLocalMap, localMap2);
                    pk0 setCompoundKey2 = gl0.g;
                    if (composer.O || !o82.a(composer.N(), Integer.valueOf(compoundKey2))) {
                        b20.r(compoundKey2, composer, compoundKey2, setCompoundKey2);
                    }
                    pk0 setModifier = gl0.d;
                    sw5.c(composer, setModifier, materialized2);
                    l22.a(vf6.a(), null, null, 0L, composer, 48, 12);
                    // A column node is opened inside the row with the same create-or-reuse steps.
                    // It reuses the setter lambdas captured above and takes the unpadded modifier.
                    vh0 columnPolicy = th0.a(n82.c, xf0.X, composer, 0);
                    int compoundKey3 = composer.P;
                    fi3 localMap3 = composer.m();
                    jx2 materialized3 = kd6.d(composer, modifier);
                    composer.d0();
                    if (composer.O) {
                        composer.l(factory2);
                    } else {
                        composer.m0();
                    }
                    sw5.c(composer, setPolicy, columnPolicy);
                    sw5.c(composer, setLocalMap, localMap3);
                    if (composer.O || !o82.a(composer.N(), Integer.valueOf(compoundKey3))) {
                        b20.r(compoundKey3, composer, compoundKey3, setCompoundKey2);
                    }
                    sw5.c(composer, setModifier, materialized3);
                    // The caption is styled from the o entry of the value read through iz4.a, and
                    // the label follows in mp1.P with the plain style argument.
                    xs4.b("Тип документа", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((gz4) composer.k(iz4.a)).o, composer, 6, 0, 65534);
                    xs4.b(this.$type.getLabel(), null, 0L, 0L, mp1.P, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                    // Two closes: the first ends the inner column and the second ends the row,
                    // matching the two d0 calls.
                    composer.q(true);
                    composer.q(true);
                } else {
                    composer.T();
                }
                return unit;
        }
    }
}
