/*
 * Maps organization data between its network response, domain, database entity and request forms,
 * and maps counterparties to database entities. Every mapper is positional, so each argument list
 * must follow the target constructor's parameter order, which differs between Organization and
 * OrganizationEntity. Round trips lose data: an entity keeps neither director position nor
 * registration date, and toRequest reads neither user id, invite code, users count nor creation
 * time. startBlock runs a coroutine block and hands a start failure to its completion.
 */
package unnamed;

import com.seltezo.control.data.db.CounterpartyEntity;
import com.seltezo.control.data.db.OrganizationEntity;
import com.seltezo.control.data.network.OrganizationRequest;
import com.seltezo.control.data.network.OrganizationResponse;
import com.seltezo.control.domain.Counterparty;
import com.seltezo.control.domain.Organization;

public abstract class OrganizationMapper {

    /**
     * Response to domain: copies each field straight across, with director position and
     * registration date as the last two arguments.
     */
    public static final Organization toDomain(OrganizationResponse organizationResponse) {
        return new Organization(
                organizationResponse.getId(),
                organizationResponse.getUserId(),
                organizationResponse.getName(),
                organizationResponse.getInn(),
                organizationResponse.getAddress(),
                organizationResponse.getCreatedAt(),
                organizationResponse.getLegalForm(),
                organizationResponse.getKpp(),
                organizationResponse.getOgrn(),
                organizationResponse.getTaxSystem(),
                organizationResponse.getInviteCode(),
                organizationResponse.getPhone(),
                organizationResponse.getEmail(),
                organizationResponse.getUsersCount(),
                organizationResponse.getVatRegistered(),
                organizationResponse.getVatRate(),
                organizationResponse.getEmployeesCount(),
                organizationResponse.getLegalAddress(),
                organizationResponse.getActualAddress(),
                organizationResponse.getBankAccount(),
                organizationResponse.getBankName(),
                organizationResponse.getBik(),
                organizationResponse.getContact(),
                organizationResponse.getDirectorPosition(),
                organizationResponse.getRegistrationDate()
        );
    }

    /**
     * Domain to entity: Organization's getters are read in OrganizationEntity's own order, with
     * address and creation time moved to the end; director position and registration date are not
     * passed.
     */
    public static final OrganizationEntity toEntity(Organization organization) {
        return new OrganizationEntity(
                organization.getId(),
                organization.getUserId(),
                organization.getName(),
                organization.getLegalForm(),
                organization.getInn(),
                organization.getKpp(),
                organization.getOgrn(),
                organization.getTaxSystem(),
                organization.getInviteCode(),
                organization.getPhone(),
                organization.getEmail(),
                organization.getUsersCount(),
                organization.getVatRegistered(),
                organization.getVatRate(),
                organization.getEmployeesCount(),
                organization.getLegalAddress(),
                organization.getActualAddress(),
                organization.getBankAccount(),
                organization.getBankName(),
                organization.getBik(),
                organization.getContact(),
                organization.getAddress(),
                organization.getCreated_at()
        );
    }

    public static final Organization entityToDomain(OrganizationEntity entity) {
        return new Organization(
                entity.id,
                entity.userId,
                entity.name,
                entity.inn,
                entity.address,
                entity.createdAt,
                entity.legalForm,
                entity.kpp,
                entity.ogrn,
                entity.taxSystem,
                entity.inviteCode,
                entity.phone,
                entity.email,
                entity.usersCount,
                entity.vatRegistered,
                entity.vatRate,
                entity.employeesCount,
                entity.legalAddress,
                entity.actualAddress,
                entity.bankAccount,
                entity.bankName,
                entity.bik,
                entity.contact,
                null,
                null
        );
    }

    /**
     * Copies a counterparty's fields and appends the caller's isSynced flag as the entity's last
     * field.
     */
    public static final CounterpartyEntity toCounterpartyEntity(Counterparty counterparty, boolean isSynced) {
        return new CounterpartyEntity(
                counterparty.getId(),
                counterparty.getOrganizationId(),
                counterparty.getName(),
                counterparty.getInn(),
                counterparty.getKpp(),
                counterparty.getAddress(),
                counterparty.getPhone(),
                counterparty.getEmail(),
                isSynced
        );
    }

    /**
     * Domain to request: an id of 0 is sent as null. The address argument prefers the actual
     * address, then the legal one, then the plain address; for example actual null, legal "Main St
     * 1" and address "Office" send "Main St 1".
     */
    public static final OrganizationRequest toRequest(Organization org) {
        // Omitted optional fields are marked by the default mask 4624.
        return new OrganizationRequest(
                org.getId() == 0 ? null : org.getId(),
                org.getName(),
                org.getInn(),
                org.getActualAddress() != null ? org.getActualAddress() : (org.getLegalAddress() != null ? org.getLegalAddress() : org.getAddress()),
                null,
                org.getLegalForm(),
                org.getKpp(),
                org.getOgrn(),
                org.getTaxSystem(),
                null,
                org.getPhone(),
                org.getEmail(),
                null,
                org.getVatRegistered(),
                org.getVatRate(),
                org.getEmployeesCount(),
                org.getLegalAddress(),
                org.getActualAddress(),
                org.getBankAccount(),
                org.getBankName(),
                org.getBik(),
                org.getContact(),
                org.getDirectorPosition(),
                org.getRegistrationDate(),
                4624,
                null
        );
    }

    /**
     * Starts block with receiver, using completion for its result, through mv5.b, mv5.c and mh4.d
     * with Unit as the value to resume with.
     */
    public static void startBlock(Function2 block, AbstractCoroutine receiver, AbstractCoroutine completion) {
        try {
            mh4.d(mv5.c(mv5.b(receiver, completion, block)), Unit.INSTANCE);
        } catch (Throwable e) {
            // Report the failure to the completion before rethrowing it.
            completion.resumeWith(new Failure(e));
            throw e;
        }
    }
}
