/*
 * Renders one of four kinds of content, chosen by kind, each time it is invoked with a
 * ComposerScope and a boxed int of flags. Kind 0 lays out a contact row: the weighted name, an
 * optional badge, and an optional formatted time of the last message. Kind 1 lays out a document
 * column with a title and an optional second line. Kind 2 forwards the payload and the boolean to
 * ConditionalContent, and any other kind forwards them to SwitchableContent. Each constructor
 * fixes both kind and the payload type, and invoke casts the payload to the type its kind expects.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.seltezo.control.domain.ChatContact;
import com.seltezo.control.domain.EdmDocumentType;

public final class ContactOrDocumentItem implements yr1
{
    /**
     * Holds a ChatContact, an EdmDocumentType, a yr1 or a ContentBlock. Which one is decided by
     * kind, and invoke casts it without checking.
     */
    public final Object payload;
    /**
     * 0 selects the contact row, 1 the document column, 2 ConditionalContent, and any other value
     * SwitchableContent.
     */
    public final int kind;

    /**
     * In kind 0 it forces the badge. In kind 1 it enables the document label and the second line.
     * In other kinds it is passed on unchanged.
     */
    public final boolean showEmptyHint;

    public ContactOrDocumentItem(ChatContact contact, boolean showEmptyHint)
    {
        this.kind = 0;
        this.payload = contact;
        this.showEmptyHint = showEmptyHint;
    }

    /**
     * marker becomes kind and changed is not stored. Marker 2 sends content to ConditionalContent
     * as a yr1. Any other marker above 1 casts it to ContentBlock, so content must also be a
     * ContentBlock there. Markers 0 or 1 would cast it to ChatContact or EdmDocumentType.
     */
    public ContactOrDocumentItem(boolean isEmpty, yr1 content, int changed, int marker)
    {
        this.kind = marker;
        this.showEmptyHint = isEmpty;
        this.payload = content;
    }


    public ContactOrDocumentItem(boolean document, EdmDocumentType edmDocument)
    {
        this.kind = 1;
        this.showEmptyHint = document;
        this.payload = edmDocument;
    }

    /**
     * obj is the ComposerScope and obj2 the boxed int of flags. The method returns v05.a in every
     * case except the weight error in kind 0, which returns null.
     */
    @Override
    public final Object invoke(final Object obj, final Object obj2)
    {
        int kind = this.kind;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;

        v05 unit = v05.a;
        Object p = this.payload;
        boolean allowDocumentNavigation = this.showEmptyHint;
        switch(kind)
        {
            case 0:
            {
                final ChatContact chatContact = (ChatContact) p;
                final ComposerScope composerScope = (ComposerScope) obj;
                final int intValue = (int) obj2;
                // shouldRun receives the low bit and whether the two lowest bits differ from 2.
                // For example, flags 2 give 0 and false, while flags 3 give 1 and true. When it
                // declines, skipRest skips the whole row.
                if(composerScope.shouldRun(intValue & 0x1, (intValue & 0x3) != 0x2))
                {
                    RowAlignment alignModifier = AlignmentSpec.ROW_ALIGNMENT;
                    ColumnLayout columnLayout = BoxLayoutHelper.rowPolicy(ReceiptScreens.ROW_ARRANGEMENT, alignModifier, composerScope, 48);
                    int p3 = composerScope.compoundKey;
                    NodeHolder r2 = composerScope.localMap();
                    Modifier2 dModifier = ProducerUtilsKt.resolve(composerScope, modifierCompanion);
                    DefaultValueFactory hFactory = ComposeNodeSlots.nodeFactory;
                    // beginNode starts the row node. The node is built when the scope is inserting
                    // and reused otherwise, and the four setters below then apply the policy,
                    // locals, key hash and modifier to it.
                    composerScope.beginNode();
                    if(composerScope.isInserting)
                    {
                        composerScope.buildNode(hFactory);
                    }
                    else
                    {
                        composerScope.reuseNode();
                    }
                    ComposeNodeSetter.update(composerScope, ComposeNodeSlots.setPolicy, columnLayout);
                    ComposeNodeSetter.update(composerScope, ComposeNodeSlots.setLocals, r2);
                    NodeSetter hnodeSetter = ComposeNodeSlots.setKeyHash;
                    // The key hash is written only on insertion or when the stored slot value
                    // differs from compoundKey.
                    if(composerScope.isInserting || !Objects2.isEqual(composerScope.readSlot(), p3))
                    {
                        Builders.updateKeyHash(p3, composerScope, p3, hnodeSetter);
                    }
                    ComposeNodeSetter.update(composerScope, ComposeNodeSlots.setModifier, dModifier);
                    String typeName = chatContact.getName();
                    mp1 semiBoldAlias = mp1.P;
                    float weightElement = 1.0f;
                    // The weight must be positive. A value above Float.MAX_VALUE, such as positive
                    // infinity, is clamped before LayoutWeightElement is built.
                    if(weightElement > 0.0)
                    {
                        ComposeTextKt.showText(typeName, new LayoutWeightElement(weightElement > Float.MAX_VALUE ? Float.MAX_VALUE : weightElement,
                                                                          true), 0L, 0L, semiBoldAlias, 0L, null, 0L, 2, false, 1, 0, null, composerScope, 196608, 3120,
                                        120796);

                        // The badge appears when showEmptyHint is set or the contact is in the
                        // phone book. Both branches open and close a group, each with a distinct
                        // key.
                        if(allowDocumentNavigation || chatContact.getInPhoneBook())
                        {
                            composerScope.beginBranch(203482827);
                            SpacerComposable.show(composerScope, androidx.compose.foundation.layout.c.o(modifierCompanion, 6.0f));
                            BadgeSurface.render(null, ColorTokens.rounded(6.0f),
                                  gh0.b(0.12f, ((ColorsHolder) composerScope.readLocal(lh0.a)).mainColor),
                                  0L, 0.0f, 0.0f, null, WorkManagerSetup.content, composerScope, 12582912, 121);
                            composerScope.endGroup(false);
                        }
                        else
                        {
                            composerScope.beginBranch(204081530);
                            composerScope.endGroup(false);
                        }

                        final String lastTimeString = chatContact.getLastMessageTime();
                        // A null last-message time leaves out the spacer and the time label, but
                        // the else branch still opens and closes an empty group with its own key.
                        if(lastTimeString != null)
                        {
                            composerScope.beginBranch(204131843);
                            SpacerComposable.show(composerScope, androidx.compose.foundation.layout.c.o(modifierCompanion, 6.0f));
                            // The raw string goes through ChatScreenKt.formatTime and is shown in
                            // the theme's labelStyle with color gh0.c.
                            String lastTime = ChatScreenKt.formatTime(lastTimeString);
                            ot4 labelSmall = ((ThemeTypography) composerScope.readLocal(iz4.a)).labelStyle;
                            ComposeTextKt.showText(lastTime, null, gh0.c, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelSmall, composerScope, 384, 0, 65530);
                            composerScope.endGroup(false);
                        }
                        else
                        {
                            composerScope.beginBranch(204131842);
                            composerScope.endGroup(false);
                        }
                        // Ends the row after both optional parts, passing true, whereas the inner
                        // groups pass false.
                        composerScope.endGroup(true);
                        break;
                    }
                    // Reached only for a weight that is not positive. It reports through
                    // CoroutineErrors.illegalArgument and then returns null.
                    CoroutineErrors.illegalArgument(Builders.formatFloat("invalid weight ", weightElement, "; must be greater than zero"));
                    return null;
                }
                composerScope.skipRest();
                break;
            }
            case 1:
            {
                final EdmDocumentType documentType = (EdmDocumentType) p;
                final ComposerScope composerScope2 = (ComposerScope) obj;
                final int intValue2 = (int) obj2;
                if(composerScope2.shouldRun(intValue2 & 0x1, (intValue2 & 0x3) != 0x2))
                {
                    vh0 colRowPolicy = ColumnLayout2.columnPolicy(ReceiptScreens.COLUMN_ARRANGEMENT, AlignmentSpec.COLUMN_ALIGNMENT, composerScope2, 0);
                    int v2 = composerScope2.compoundKey;
                    NodeHolder nh = composerScope2.localMap();
                    Modifier2 modifier = ProducerUtilsKt.resolve(composerScope2, modifierCompanion);
                    DefaultValueFactory ch = ComposeNodeSlots.nodeFactory;
                    composerScope2.beginNode();
                    if(composerScope2.isInserting)
                    {
                        composerScope2.buildNode(ch);
                    }
                    else
                    {
                        composerScope2.reuseNode();
                    }
                    ComposeNodeSetter.update(composerScope2, ComposeNodeSlots.setPolicy, colRowPolicy);
                    ComposeNodeSetter.update(composerScope2, ComposeNodeSlots.setLocals, nh);
                    NodeSetter ns = ComposeNodeSlots.setKeyHash;
                    if(composerScope2.isInserting || !Objects2.isEqual(composerScope2.readSlot(), v2))
                    {
                        Builders.updateKeyHash(v2, composerScope2, v2, ns);
                    }
                    ComposeNodeSetter.update(composerScope2, ComposeNodeSlots.setModifier, modifier);
                    // The label is used only when showEmptyHint is true and a document type is
                    // present. A null label from getLabel also falls back to the fixed title
                    // literal.
                    String documentLabel = allowDocumentNavigation && documentType != null
                                           ? documentType.getLabel() : null;
                    String title = documentLabel != null ? documentLabel : "Новый документ";
                    ComposeTextKt.showText(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope2, 0, 0, 131070);
                    // The second line appears under the same condition as the label. It uses the
                    // theme labelStyle and the holder's mutedTextColor.
                    if(allowDocumentNavigation && documentType != null)
                    {
                        composerScope2.beginBranch(-691750630);
                        ot4 ts = ((ThemeTypography) composerScope2.readLocal(iz4.a)).labelStyle;
                        ComposeTextKt.showText("Заполнение по шаблону", null,
                                        ((ColorsHolder) composerScope2.readLocal(lh0.a)).mutedTextColor,
                                        0L, null, 0L, null, 0L, 0, false, 0, 0, ts, composerScope2, 6, 0, 65530);
                        composerScope2.endGroup(false);
                    }
                    else
                    {
                        composerScope2.beginBranch(-691482666);
                        composerScope2.endGroup(false);
                    }
                    composerScope2.endGroup(true);
                }
                else
                {
                    composerScope2.skipRest();
                }
                break;
            }
            case 2:
            {
                yr1 function2 = (yr1) p;
                ComposerScope composerScope3 = (ComposerScope) obj;
                // Kind 2 does not read obj2. It passes the boolean and the yr1 payload straight
                // through.
                ConditionalContent.render(allowDocumentNavigation, function2, composerScope3, ComposeUtils.mergeFlags(1));
                break;
            }
            default:
            {
                // Any kind other than 0, 1 or 2 lands here, so the payload must be a ContentBlock.
                ContentBlock block = (ContentBlock) p;
                ComposerScope composerScope4 = (ComposerScope) obj;
                SwitchableContent.render(allowDocumentNavigation, block, composerScope4, ComposeUtils.mergeFlags(385));
                break;
            }
        }
        return unit;
    }
}
