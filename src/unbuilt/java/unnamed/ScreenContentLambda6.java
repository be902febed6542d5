/*
 * Packs thirty small composable bodies into one two-argument lambda. The int chosen at
 * construction selects which body runs: cases 0 to 28 each have their own content, and the default
 * branch covers every other value. Each call casts its first argument to Composer and its second
 * to Integer flags, then asks the composer whether this body must run. It either emits one text or
 * icon, sometimes inside a Box node, or skips the group. Every branch returns Unit, so callers get
 * nothing back beyond the emitted content.
 */
package unnamed;

public final class ScreenContentLambda6 implements Function2 {
    /**
     * The selector is fixed per instance; because it is read on every call, one class serves all
     * thirty bodies.
     */
    public final int getCacheStrategy;

    public ScreenContentLambda6(int getCacheStrategy) {
        this.getCacheStrategy = getCacheStrategy;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Shared base Modifier, from which the Box cases and the sized-icon cases build their
        // modifiers.
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Unit unit = Unit.instance;
        switch (this.getCacheStrategy) {
            case 28: {
                // Every branch casts the first argument the same way, so it must be a Composer
                // whichever selector is set.
                Composer composer = (Composer) arg0;
                // The flags must be a boxed Integer; unboxing a null here throws
                // NullPointerException.
                int flags = (Integer) arg1;
                // Passes the lowest flag bit, and whether the two lowest bits differ from binary
                // 10. For flags 2 the second argument is false; for 0, 1 or 3 it is true. When the
                // composer answers true the body emits; otherwise skipToGroupEnd runs and nothing
                // new is emitted.
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    // Emits an empty text. The identical call appears in cases 27, 26, 25, 10, 8,
                    // 7 and 3.
                    TextKt.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    TextKt.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    TextKt.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    TextKt.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    VectorIcon icon = VectorIcons.create();
                    long tint = Colors.iconColor;
                    // The icon is tinted with Colors.iconColor and gets a modifier from c.k with
                    // 12f. Cases 23, 13 and 12 instead wrap their icon in a Box node.
                    IconKt.icon(icon, null, androidx.compose.foundation.layout.c.k(companion, 12.0F), tint, composer, 3504, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    // Box layout node wrapping a single icon
                    MeasurePolicy measurePolicy = BoxMeasurePolicies.create(Alignment.center, false);
                    // The key hash, the locals map and the materialized modifier are all read
                    // before startReusableNode opens the node, then applied to it below.
                    int keyHash = composer.compositeKeyHash;
                    LocalMap localMap = composer.getBroadcastIdentity();
                    Modifier modifier = BoxKt.materializeModifier(composer, companion);
                    NodeConstructor constructor = ComposeUiNode.Constructor;
                    // startReusableNode must be matched by the endNode(true) at the end of this
                    // block. Between the two, the node is created or reused and its properties are
                    // set.
                    composer.startReusableNode();
                    // While inserting, a new node is built from ComposeUiNode.Constructor;
                    // otherwise the node already in the tree is reused.
                    if (composer.inserting) {
                        composer.emitNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, locals and modifier are applied to the current node
                    // before the icon is emitted, so the icon lands inside this Box.
                    Updater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy);
                    Updater.set(composer, ComposeUiNode.SetEffectHandler, localMap);
                    NodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
                    // The composite key hash is written only when the node is new or the stored
                    // value differs from keyHash, which avoids a redundant update on
                    // recomposition.
                    if (composer.inserting || !Objects2.equals(composer.getNextIdShift(), keyHash)) {
                        CompositeKeyUpdater.update(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updater.set(composer, ComposeUiNode.SetModifier, modifier);
                    // The child icon comes from VendorAltIcons, with a modifier from c.k with 40f
                    // and tint 0L.
                    IconKt.icon(VendorAltIcons.getVendor(), null, androidx.compose.foundation.layout.c.k(companion, 40.0F), 0L, composer, 432, 8);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    // Cases 22 and 17 show the same strong infrared-LED icon. Case 22 passes null
                    // as the second argument, while case 17 passes an empty string.
                    IconKt.icon(InfraredLedIcons.getInfraredLedStrong(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    // Stars icon from Objects2, with an empty string as its second argument.
                    IconKt.icon(Objects2.getStars(), "", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    // Same chevron icon and the same arguments as case 16.
                    IconKt.icon(ChevronLeftIcon.create(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    // Content-save icon, using the same argument pattern as cases 22, 20, 16, 11,
                    // 9, 4 and 2.
                    IconKt.icon(ContentSaveIcons.getContentSave(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    // VPN icon, with an empty-string second argument like cases 21 and 17.
                    IconKt.icon(VpnIcons.getVpn(), "", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    IconKt.icon(InfraredLedIcons.getInfraredLedStrong(), "", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    IconKt.icon(ChevronLeftIcon.create(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    // Tinted with Colors.iconColor like case 24, but with no modifier.
                    IconKt.icon(IconProvider.getIcon(), null, null, Colors.iconColor, composer, 3120, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    // Russian title meaning "Deleting a product".
                    TextKt.text("Удаление товара", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    // Box layout node wrapping a single icon
                    MeasurePolicy measurePolicy = BoxMeasurePolicies.create(Alignment.center, false);
                    int keyHash = composer.compositeKeyHash;
                    LocalMap localMap = composer.getBroadcastIdentity();
                    Modifier modifier = BoxKt.materializeModifier(composer, companion);
                    NodeConstructor constructor = ComposeUiNode.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.emitNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy);
                    Updater.set(composer, ComposeUiNode.SetEffectHandler, localMap);
                    NodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
                    if (composer.inserting || !Objects2.equals(composer.getNextIdShift(), keyHash)) {
                        CompositeKeyUpdater.update(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updater.set(composer, ComposeUiNode.SetModifier, modifier);
                    // Same Box sequence as case 23. Here the icon comes from VendorIcons, is sized
                    // through c.k with 20f, and is tinted with the tertiaryColor of the
                    // ColorScheme consumed from LocalContentColor.
                    IconKt.icon(VendorIcons.getVendor(), null, androidx.compose.foundation.layout.c.k(companion, 20.0F),
                            ((ColorScheme) composer.consume(LocalContentColor.current)).tertiaryColor, composer, 432, 0);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    // Box layout node wrapping a single icon
                    MeasurePolicy measurePolicy = BoxMeasurePolicies.create(Alignment.center, false);
                    // Same node sequence as case 23; only the child icon differs.
                    int keyHash = composer.compositeKeyHash;
                    LocalMap localMap = composer.getBroadcastIdentity();
                    Modifier modifier = BoxKt.materializeModifier(composer, companion);
                    NodeConstructor constructor = ComposeUiNode.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.emitNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy);
                    Updater.set(composer, ComposeUiNode.SetEffectHandler, localMap);
                    NodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
                    if (composer.inserting || !Objects2.equals(composer.getNextIdShift(), keyHash)) {
                        CompositeKeyUpdater.update(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updater.set(composer, ComposeUiNode.SetModifier, modifier);
                    // Store icon with no sizing modifier, tinted with the secondaryColor of the
                    // consumed ColorScheme.
                    IconKt.icon(StoreIcons.getStore(), null, null,
                            ((ColorScheme) composer.consume(LocalContentColor.current)).secondaryColor, composer, 48, 4);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    // Bulleted format-list icon.
                    IconKt.icon(FormatListIcons.getFormatListBulletedType(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    TextKt.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    // Trending-up icon taken from DashboardKt.
                    IconKt.icon(DashboardKt.getMdiTrendingUp(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    TextKt.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    TextKt.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    // Russian question meaning "Delete the organization?".
                    TextKt.text("Удалить организацию?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    // Image icon tinted with the primaryColor of the ColorScheme consumed from
                    // LocalContentColor, so it follows whatever that local provides at this point
                    // in the tree.
                    IconKt.icon(ImageIcons.getImage(), null, null,
                            ((ColorScheme) composer.consume(LocalContentColor.current)).primaryColor, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    // Database icon.
                    IconKt.icon(DatabaseIcon.create(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    TextKt.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    // Business icon.
                    IconKt.icon(BusinessIcons.getBusinessIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    // Russian title meaning "My firms".
                    TextKt.text("Мои фирмы", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 0: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    // Literal label "Email".
                    TextKt.text("Email", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) arg0;
                int flags = (Integer) arg1;
                if (composer.getDefaultStringId(flags & 1, (flags & 3) != 2)) {
                    // Russian title meaning "Profile photo", shown for every selector outside 0 to
                    // 28, including negative ones.
                    TextKt.text("Фото профиля", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
