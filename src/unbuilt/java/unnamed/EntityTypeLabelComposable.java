/*
 * Composable text labels for company requisites, with wording that depends on the entity's legal
 * form. Kind 0 labels the head's name field, kind 1 the head's title, and any other kind the
 * registration-number field. Each branch uses the entrepreneur wording when legalForm matches the
 * individual-entrepreneur abbreviation through o82.a, and the company wording otherwise. Every
 * branch draws only when composer.Q accepts the low changed bits, and skips through composer.T()
 * otherwise.
 */
package unnamed;

public final class EntityTypeLabelComposable implements yr1 {
    public final CompanyRequisites $entity;
    public final int kind;

    public EntityTypeLabelComposable(CompanyRequisites companyRequisites, int i) {
        this.kind = i;
        this.$entity = companyRequisites;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        rl0 composer = (rl0) obj;
        v05 unit = v05.a;
        int intValue = (Integer) obj2;
        switch (this.kind) {
            case 0:
                if (composer.Q(intValue & 1, ((intValue & 3) != 2 ? 1 : 0) != 0)) {
                    // For example, a legalForm of "ИП" shows the entrepreneur caption, while any
                    // other value, including null, shows the director caption.
                    xs4.b(o82.a(this.$entity.legalForm, "ИП") ? "ФИО предпринимателя" : "Руководитель (ФИО)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            case 1:
                if (composer.Q(intValue & 1, ((intValue & 3) != 2 ? 1 : 0) != 0)) {
                    xs4.b(o82.a(this.$entity.legalForm, "ИП") ? "Индивидуальный предприниматель" : "Генеральный директор", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
            default:
                if (composer.Q(intValue & 1, ((intValue & 3) != 2 ? 1 : 0) != 0)) {
                    xs4.b(o82.a(this.$entity.legalForm, "ИП") ? "ОГРНИП" : "ОГРН", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.T();
                }
                return unit;
        }
    }
}
