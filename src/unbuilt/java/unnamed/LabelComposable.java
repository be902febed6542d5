/*
 * Renders one fixed piece of UI, either a text label or an icon, picked by the variant given at
 * construction. invoke casts its two arguments to the composer and the change flags and asks the
 * composer whether to emit. If the composer says no, it skips to the group's end instead. Every
 * branch returns UnitValue.INSTANCE. The labels are Russian strings for a document screen, such as
 * price, VAT, amount, send and delete prompts.
 */
package unnamed;

public final class LabelComposable implements TwoArgFunction {
    /**
     * Chooses the branch in invoke and is fixed at construction, so one instance always renders
     * the same element; values 0 to 28 have their own case, and any other value, negative ones
     * included, goes to default.
     */
    public final int variant;

    public LabelComposable(int variant) {
        this.variant = variant;
    }

    /**
     * Both arguments are cast without checks: the first must be a ComposerScope and the second a
     * boxed Integer, or a ClassCastException is thrown before anything is emitted.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                // Worked flags: changed 2 gives (2 & 3) == 2, so shouldExecute gets 0 and false;
                // changed 3 gives 3 & 3 = 3, so it gets 1 and true; the same test guards every
                // case below.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Emits the price label "Цена"; only the string differs between the text
                    // cases, while composer, 6, 0 and 131070 are passed the same way in each.
                    ComposeTextKt.text("Цена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    // Taken when shouldExecute returns false; nothing is emitted for this variant
                    // on that pass.
                    composer.skipToGroupEnd();
                }

                // Each case returns this same singleton, so a caller learns nothing from the
                // return value; the work is the call made on the composer.
                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 1: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Label for a VAT percentage, "НДС (%)"; the parentheses and percent sign are
                    // part of the string.
                    ComposeTextKt.text("НДС (%)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 2: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Heading text "ЭДО — документы" (electronic document exchange: documents),
                    // with an em dash inside the literal.
                    ComposeTextKt.text("ЭДО — документы", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 3: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Icon from IconPainter.get() with a null second argument; cases 7 and 10 make
                    // the identical call, and every icon case passes 48 and 12.
                    ComposableSurface.show(IconPainter.get(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 4: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Icon from ChevronIcon.get(), the same call as case 23.
                    ComposableSurface.show(ChevronIcon.get(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 5: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Option text "Авто (ИИ выберет тип)", meaning automatic, with the AI choosing
                    // the type.
                    ComposeTextKt.text("Авто (ИИ выберет тип)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 6: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text "На основании документа", meaning based on a document.
                    ComposeTextKt.text("На основании документа", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 7: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same IconPainter icon and arguments as cases 3 and 10.
                    ComposableSurface.show(IconPainter.get(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 8: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text "Не выбран", meaning not selected.
                    ComposeTextKt.text("Не выбран", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 9: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text "Вариант шаблона", meaning template variant.
                    ComposeTextKt.text("Вариант шаблона", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 10: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Third use of the IconPainter icon, identical to cases 3 and 7.
                    ComposableSurface.show(IconPainter.get(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 11: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text "Базовый", meaning basic.
                    ComposeTextKt.text("Базовый", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 12: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Prompt "Опишите сделку / документ *" (describe the deal or document); the
                    // trailing asterisk is part of the string itself.
                    ComposeTextKt.text("Опишите сделку / документ *", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 13: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // MoreVert icon with "Действия" (actions) as the second argument; only this
                    // case and case 24 pass a string there instead of null.
                    ComposableSurface.show(MoreVertIcons.getMoreVert(), "Действия", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 14: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Label "ИНН", the Russian taxpayer number.
                    ComposeTextKt.text("ИНН", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 15: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Label "Сумма", meaning amount.
                    ComposeTextKt.text("Сумма", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 16: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Icon from IconsKt2.get(); no other case uses this source.
                    ComposableSurface.show(IconsKt2.get(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 17: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Prompt "Удалить документ?", meaning delete document.
                    ComposeTextKt.text("Удалить документ?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 18: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text saying the document will be deleted with no way to restore it.
                    ComposeTextKt.text("Документ будет удалён без возможности восстановления.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 19: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text "Отправить документ", meaning send document.
                    ComposeTextKt.text("Отправить документ", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 20: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Label for the recipient's e-mail, marked optional within the string.
                    ComposeTextKt.text("E-mail получателя (необязательно)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 21: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Label "Сопроводительное сообщение", meaning cover message.
                    ComposeTextKt.text("Сопроводительное сообщение", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 22: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text "Открыть", meaning open.
                    ComposeTextKt.text("Открыть", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 23: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // ChevronIcon again, the same call as case 4.
                    ComposableSurface.show(ChevronIcon.get(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 24: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Icon from Objects2.get() with "Редактировать" (edit) as the second argument.
                    ComposableSurface.show(Objects2.get(), "Редактировать", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 25: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Label "Реквизиты", meaning requisites or details.
                    ComposeTextKt.text("Реквизиты", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 26: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text "Создать", meaning create.
                    ComposeTextKt.text("Создать", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 27: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Icon from DropDownComposables.getBadgeIcon(); no other case uses this
                    // source.
                    ComposableSurface.show(DropDownComposables.getBadgeIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            case 28: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Label "Текст документа", meaning document text.
                    ComposeTextKt.text("Текст документа", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
            // Any variant outside 0 to 28, for example 29 or -1, shows DefaultIcon here instead of
            // failing.
            default: {
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ComposableSurface.show(DefaultIcon.get(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }

                UnitValue result = UnitValue.INSTANCE;
                return result;
            }
        }
    }
}
