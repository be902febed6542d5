package com.seltezo.control.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class OrganizationDao_Impl(
  __db: RoomDatabase,
) : OrganizationDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfOrganizationEntity: EntityInsertAdapter<OrganizationEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfOrganizationEntity = object : EntityInsertAdapter<OrganizationEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `organizations` (`id`,`userId`,`name`,`legalForm`,`inn`,`kpp`,`ogrn`,`taxSystem`,`inviteCode`,`phone`,`email`,`usersCount`,`vatRegistered`,`vatRate`,`employeesCount`,`legalAddress`,`actualAddress`,`bankAccount`,`bankName`,`bik`,`corrAccount`,`contact`,`address`,`createdAt`,`verified`,`verificationStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OrganizationEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpUserId: Int? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpUserId.toLong())
        }
        statement.bindText(3, entity.name)
        val _tmpLegalForm: String? = entity.legalForm
        if (_tmpLegalForm == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLegalForm)
        }
        val _tmpInn: String? = entity.inn
        if (_tmpInn == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpInn)
        }
        val _tmpKpp: String? = entity.kpp
        if (_tmpKpp == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpKpp)
        }
        val _tmpOgrn: String? = entity.ogrn
        if (_tmpOgrn == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpOgrn)
        }
        val _tmpTaxSystem: String? = entity.taxSystem
        if (_tmpTaxSystem == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTaxSystem)
        }
        val _tmpInviteCode: String? = entity.inviteCode
        if (_tmpInviteCode == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpInviteCode)
        }
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpPhone)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpEmail)
        }
        val _tmpUsersCount: Int? = entity.usersCount
        if (_tmpUsersCount == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpUsersCount.toLong())
        }
        val _tmp: Int = if (entity.vatRegistered) 1 else 0
        statement.bindLong(13, _tmp.toLong())
        statement.bindLong(14, entity.vatRate.toLong())
        statement.bindLong(15, entity.employeesCount.toLong())
        val _tmpLegalAddress: String? = entity.legalAddress
        if (_tmpLegalAddress == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpLegalAddress)
        }
        val _tmpActualAddress: String? = entity.actualAddress
        if (_tmpActualAddress == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpActualAddress)
        }
        val _tmpBankAccount: String? = entity.bankAccount
        if (_tmpBankAccount == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpBankAccount)
        }
        val _tmpBankName: String? = entity.bankName
        if (_tmpBankName == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpBankName)
        }
        val _tmpBik: String? = entity.bik
        if (_tmpBik == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpBik)
        }
        val _tmpCorrAccount: String? = entity.corrAccount
        if (_tmpCorrAccount == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpCorrAccount)
        }
        val _tmpContact: String? = entity.contact
        if (_tmpContact == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpContact)
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpAddress)
        }
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpCreatedAt)
        }
        val _tmp_1: Int = if (entity.verified) 1 else 0
        statement.bindLong(25, _tmp_1.toLong())
        statement.bindText(26, entity.verificationStatus)
      }
    }
  }

  public override suspend fun insertAll(entities: List<OrganizationEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfOrganizationEntity.insert(_connection, entities)
  }

  public override suspend fun insert(entity: OrganizationEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfOrganizationEntity.insert(_connection, entity)
  }

  public override fun observeAll(): Flow<List<OrganizationEntity>> {
    val _sql: String = "SELECT * FROM organizations ORDER BY name ASC"
    return createFlow(__db, false, arrayOf("organizations")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLegalForm: Int = getColumnIndexOrThrow(_stmt, "legalForm")
        val _columnIndexOfInn: Int = getColumnIndexOrThrow(_stmt, "inn")
        val _columnIndexOfKpp: Int = getColumnIndexOrThrow(_stmt, "kpp")
        val _columnIndexOfOgrn: Int = getColumnIndexOrThrow(_stmt, "ogrn")
        val _columnIndexOfTaxSystem: Int = getColumnIndexOrThrow(_stmt, "taxSystem")
        val _columnIndexOfInviteCode: Int = getColumnIndexOrThrow(_stmt, "inviteCode")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfUsersCount: Int = getColumnIndexOrThrow(_stmt, "usersCount")
        val _columnIndexOfVatRegistered: Int = getColumnIndexOrThrow(_stmt, "vatRegistered")
        val _columnIndexOfVatRate: Int = getColumnIndexOrThrow(_stmt, "vatRate")
        val _columnIndexOfEmployeesCount: Int = getColumnIndexOrThrow(_stmt, "employeesCount")
        val _columnIndexOfLegalAddress: Int = getColumnIndexOrThrow(_stmt, "legalAddress")
        val _columnIndexOfActualAddress: Int = getColumnIndexOrThrow(_stmt, "actualAddress")
        val _columnIndexOfBankAccount: Int = getColumnIndexOrThrow(_stmt, "bankAccount")
        val _columnIndexOfBankName: Int = getColumnIndexOrThrow(_stmt, "bankName")
        val _columnIndexOfBik: Int = getColumnIndexOrThrow(_stmt, "bik")
        val _columnIndexOfCorrAccount: Int = getColumnIndexOrThrow(_stmt, "corrAccount")
        val _columnIndexOfContact: Int = getColumnIndexOrThrow(_stmt, "contact")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfVerified: Int = getColumnIndexOrThrow(_stmt, "verified")
        val _columnIndexOfVerificationStatus: Int = getColumnIndexOrThrow(_stmt, "verificationStatus")
        val _result: MutableList<OrganizationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OrganizationEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUserId: Int?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpLegalForm: String?
          if (_stmt.isNull(_columnIndexOfLegalForm)) {
            _tmpLegalForm = null
          } else {
            _tmpLegalForm = _stmt.getText(_columnIndexOfLegalForm)
          }
          val _tmpInn: String?
          if (_stmt.isNull(_columnIndexOfInn)) {
            _tmpInn = null
          } else {
            _tmpInn = _stmt.getText(_columnIndexOfInn)
          }
          val _tmpKpp: String?
          if (_stmt.isNull(_columnIndexOfKpp)) {
            _tmpKpp = null
          } else {
            _tmpKpp = _stmt.getText(_columnIndexOfKpp)
          }
          val _tmpOgrn: String?
          if (_stmt.isNull(_columnIndexOfOgrn)) {
            _tmpOgrn = null
          } else {
            _tmpOgrn = _stmt.getText(_columnIndexOfOgrn)
          }
          val _tmpTaxSystem: String?
          if (_stmt.isNull(_columnIndexOfTaxSystem)) {
            _tmpTaxSystem = null
          } else {
            _tmpTaxSystem = _stmt.getText(_columnIndexOfTaxSystem)
          }
          val _tmpInviteCode: String?
          if (_stmt.isNull(_columnIndexOfInviteCode)) {
            _tmpInviteCode = null
          } else {
            _tmpInviteCode = _stmt.getText(_columnIndexOfInviteCode)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpUsersCount: Int?
          if (_stmt.isNull(_columnIndexOfUsersCount)) {
            _tmpUsersCount = null
          } else {
            _tmpUsersCount = _stmt.getLong(_columnIndexOfUsersCount).toInt()
          }
          val _tmpVatRegistered: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfVatRegistered).toInt()
          _tmpVatRegistered = _tmp != 0
          val _tmpVatRate: Int
          _tmpVatRate = _stmt.getLong(_columnIndexOfVatRate).toInt()
          val _tmpEmployeesCount: Int
          _tmpEmployeesCount = _stmt.getLong(_columnIndexOfEmployeesCount).toInt()
          val _tmpLegalAddress: String?
          if (_stmt.isNull(_columnIndexOfLegalAddress)) {
            _tmpLegalAddress = null
          } else {
            _tmpLegalAddress = _stmt.getText(_columnIndexOfLegalAddress)
          }
          val _tmpActualAddress: String?
          if (_stmt.isNull(_columnIndexOfActualAddress)) {
            _tmpActualAddress = null
          } else {
            _tmpActualAddress = _stmt.getText(_columnIndexOfActualAddress)
          }
          val _tmpBankAccount: String?
          if (_stmt.isNull(_columnIndexOfBankAccount)) {
            _tmpBankAccount = null
          } else {
            _tmpBankAccount = _stmt.getText(_columnIndexOfBankAccount)
          }
          val _tmpBankName: String?
          if (_stmt.isNull(_columnIndexOfBankName)) {
            _tmpBankName = null
          } else {
            _tmpBankName = _stmt.getText(_columnIndexOfBankName)
          }
          val _tmpBik: String?
          if (_stmt.isNull(_columnIndexOfBik)) {
            _tmpBik = null
          } else {
            _tmpBik = _stmt.getText(_columnIndexOfBik)
          }
          val _tmpCorrAccount: String?
          if (_stmt.isNull(_columnIndexOfCorrAccount)) {
            _tmpCorrAccount = null
          } else {
            _tmpCorrAccount = _stmt.getText(_columnIndexOfCorrAccount)
          }
          val _tmpContact: String?
          if (_stmt.isNull(_columnIndexOfContact)) {
            _tmpContact = null
          } else {
            _tmpContact = _stmt.getText(_columnIndexOfContact)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpVerified: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfVerified).toInt()
          _tmpVerified = _tmp_1 != 0
          val _tmpVerificationStatus: String
          _tmpVerificationStatus = _stmt.getText(_columnIndexOfVerificationStatus)
          _item = OrganizationEntity(_tmpId,_tmpUserId,_tmpName,_tmpLegalForm,_tmpInn,_tmpKpp,_tmpOgrn,_tmpTaxSystem,_tmpInviteCode,_tmpPhone,_tmpEmail,_tmpUsersCount,_tmpVatRegistered,_tmpVatRate,_tmpEmployeesCount,_tmpLegalAddress,_tmpActualAddress,_tmpBankAccount,_tmpBankName,_tmpBik,_tmpCorrAccount,_tmpContact,_tmpAddress,_tmpCreatedAt,_tmpVerified,_tmpVerificationStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAll(): List<OrganizationEntity> {
    val _sql: String = "SELECT * FROM organizations ORDER BY name ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLegalForm: Int = getColumnIndexOrThrow(_stmt, "legalForm")
        val _columnIndexOfInn: Int = getColumnIndexOrThrow(_stmt, "inn")
        val _columnIndexOfKpp: Int = getColumnIndexOrThrow(_stmt, "kpp")
        val _columnIndexOfOgrn: Int = getColumnIndexOrThrow(_stmt, "ogrn")
        val _columnIndexOfTaxSystem: Int = getColumnIndexOrThrow(_stmt, "taxSystem")
        val _columnIndexOfInviteCode: Int = getColumnIndexOrThrow(_stmt, "inviteCode")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfUsersCount: Int = getColumnIndexOrThrow(_stmt, "usersCount")
        val _columnIndexOfVatRegistered: Int = getColumnIndexOrThrow(_stmt, "vatRegistered")
        val _columnIndexOfVatRate: Int = getColumnIndexOrThrow(_stmt, "vatRate")
        val _columnIndexOfEmployeesCount: Int = getColumnIndexOrThrow(_stmt, "employeesCount")
        val _columnIndexOfLegalAddress: Int = getColumnIndexOrThrow(_stmt, "legalAddress")
        val _columnIndexOfActualAddress: Int = getColumnIndexOrThrow(_stmt, "actualAddress")
        val _columnIndexOfBankAccount: Int = getColumnIndexOrThrow(_stmt, "bankAccount")
        val _columnIndexOfBankName: Int = getColumnIndexOrThrow(_stmt, "bankName")
        val _columnIndexOfBik: Int = getColumnIndexOrThrow(_stmt, "bik")
        val _columnIndexOfCorrAccount: Int = getColumnIndexOrThrow(_stmt, "corrAccount")
        val _columnIndexOfContact: Int = getColumnIndexOrThrow(_stmt, "contact")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfVerified: Int = getColumnIndexOrThrow(_stmt, "verified")
        val _columnIndexOfVerificationStatus: Int = getColumnIndexOrThrow(_stmt, "verificationStatus")
        val _result: MutableList<OrganizationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OrganizationEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUserId: Int?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpLegalForm: String?
          if (_stmt.isNull(_columnIndexOfLegalForm)) {
            _tmpLegalForm = null
          } else {
            _tmpLegalForm = _stmt.getText(_columnIndexOfLegalForm)
          }
          val _tmpInn: String?
          if (_stmt.isNull(_columnIndexOfInn)) {
            _tmpInn = null
          } else {
            _tmpInn = _stmt.getText(_columnIndexOfInn)
          }
          val _tmpKpp: String?
          if (_stmt.isNull(_columnIndexOfKpp)) {
            _tmpKpp = null
          } else {
            _tmpKpp = _stmt.getText(_columnIndexOfKpp)
          }
          val _tmpOgrn: String?
          if (_stmt.isNull(_columnIndexOfOgrn)) {
            _tmpOgrn = null
          } else {
            _tmpOgrn = _stmt.getText(_columnIndexOfOgrn)
          }
          val _tmpTaxSystem: String?
          if (_stmt.isNull(_columnIndexOfTaxSystem)) {
            _tmpTaxSystem = null
          } else {
            _tmpTaxSystem = _stmt.getText(_columnIndexOfTaxSystem)
          }
          val _tmpInviteCode: String?
          if (_stmt.isNull(_columnIndexOfInviteCode)) {
            _tmpInviteCode = null
          } else {
            _tmpInviteCode = _stmt.getText(_columnIndexOfInviteCode)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpUsersCount: Int?
          if (_stmt.isNull(_columnIndexOfUsersCount)) {
            _tmpUsersCount = null
          } else {
            _tmpUsersCount = _stmt.getLong(_columnIndexOfUsersCount).toInt()
          }
          val _tmpVatRegistered: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfVatRegistered).toInt()
          _tmpVatRegistered = _tmp != 0
          val _tmpVatRate: Int
          _tmpVatRate = _stmt.getLong(_columnIndexOfVatRate).toInt()
          val _tmpEmployeesCount: Int
          _tmpEmployeesCount = _stmt.getLong(_columnIndexOfEmployeesCount).toInt()
          val _tmpLegalAddress: String?
          if (_stmt.isNull(_columnIndexOfLegalAddress)) {
            _tmpLegalAddress = null
          } else {
            _tmpLegalAddress = _stmt.getText(_columnIndexOfLegalAddress)
          }
          val _tmpActualAddress: String?
          if (_stmt.isNull(_columnIndexOfActualAddress)) {
            _tmpActualAddress = null
          } else {
            _tmpActualAddress = _stmt.getText(_columnIndexOfActualAddress)
          }
          val _tmpBankAccount: String?
          if (_stmt.isNull(_columnIndexOfBankAccount)) {
            _tmpBankAccount = null
          } else {
            _tmpBankAccount = _stmt.getText(_columnIndexOfBankAccount)
          }
          val _tmpBankName: String?
          if (_stmt.isNull(_columnIndexOfBankName)) {
            _tmpBankName = null
          } else {
            _tmpBankName = _stmt.getText(_columnIndexOfBankName)
          }
          val _tmpBik: String?
          if (_stmt.isNull(_columnIndexOfBik)) {
            _tmpBik = null
          } else {
            _tmpBik = _stmt.getText(_columnIndexOfBik)
          }
          val _tmpCorrAccount: String?
          if (_stmt.isNull(_columnIndexOfCorrAccount)) {
            _tmpCorrAccount = null
          } else {
            _tmpCorrAccount = _stmt.getText(_columnIndexOfCorrAccount)
          }
          val _tmpContact: String?
          if (_stmt.isNull(_columnIndexOfContact)) {
            _tmpContact = null
          } else {
            _tmpContact = _stmt.getText(_columnIndexOfContact)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpVerified: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfVerified).toInt()
          _tmpVerified = _tmp_1 != 0
          val _tmpVerificationStatus: String
          _tmpVerificationStatus = _stmt.getText(_columnIndexOfVerificationStatus)
          _item = OrganizationEntity(_tmpId,_tmpUserId,_tmpName,_tmpLegalForm,_tmpInn,_tmpKpp,_tmpOgrn,_tmpTaxSystem,_tmpInviteCode,_tmpPhone,_tmpEmail,_tmpUsersCount,_tmpVatRegistered,_tmpVatRate,_tmpEmployeesCount,_tmpLegalAddress,_tmpActualAddress,_tmpBankAccount,_tmpBankName,_tmpBik,_tmpCorrAccount,_tmpContact,_tmpAddress,_tmpCreatedAt,_tmpVerified,_tmpVerificationStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM organizations"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteById(id: Int): Unit {
    val _sql: String = "DELETE FROM organizations WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
