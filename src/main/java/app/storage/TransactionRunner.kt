/*
 * Runs database work for a session connection inside SQL transactions and exposes the statement
 * and connection access defined by FinalResult and ConnectionAccessor. runTransaction hands the
 * mode and block to runInMode, which opens the transaction, runs the block, marks it successful
 * and ends it. useStatement prepares a statement on the session and closes it once the block
 * finishes.
 */
package app.storage

import app.connection.DbConnection
import app.coroutines.ConnectionAccessor
import app.coroutines.TransactionBlockScope
import app.database.SqlDatabase
import app.transactions.FinalResult
import app.transactions.TransactionMode

public class TransactionRunner(val session: SessionConnection) : FinalResult, ConnectionAccessor {
    public override suspend fun runTransaction(
        mode: TransactionMode,
        block: suspend (TransactionBlockScope) -> Any?
    ): Any? {
        return this.runInMode(mode, block)
    }

    public override suspend fun isInTransaction(): Boolean {
        return this.session.database.inTransaction()
    }

    public override suspend fun useStatement(sql: String, block: (SqlStatement) -> Any?): Any? {
        // Kotlin's use closes the statement even when the block throws.
        return this.session.prepare(sql).use { statement -> block(statement) }
    }

    public override fun getConnection(): DbConnection {
        return this.session
    }

    suspend fun runInMode(mode: TransactionMode, block: suspend (TransactionBlockScope) -> Any?): Any? {
        val database: SqlDatabase = this.session.database
        database.inTransaction()
        // The branch is chosen by enum ordinal, so TransactionMode's constants must stay in the
        // order deferred, immediate, exclusive; reordering them would change the lock mode used.
        when (mode.ordinal) {
            0 -> database.beginDeferredTransaction()
            1 -> database.beginImmediateTransaction()
            2 -> database.beginExclusiveTransaction()
            else -> throw NoWhenBranchMatchedException()
        }
        try {
            // If the block throws, setTransactionSuccessful is skipped and endTransaction runs
            // without the transaction being marked successful.
            val result = block(TransactionBlockScope(this, 1))
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
            database.inTransaction()
        }
    }
}
