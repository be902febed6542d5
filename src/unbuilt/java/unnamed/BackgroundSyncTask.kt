package unnamed

/**
 * Выполняет одну из двух операций DAO уведомлений в зависимости от [mode].
 */
suspend fun runBackgroundSync(mode: Int, repository: NotificationRepository) {
    val dao = repository.dao
    // Mode 0 deletes everything; any other value only marks all read.
    if (mode == 0) {
        dao.deleteAll()
    } else {
        dao.markAllRead()
    }
}
