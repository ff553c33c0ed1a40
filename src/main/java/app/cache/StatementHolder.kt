/*
 * Caches one compiled SQL statement per holder. acquire hands out the lazily compiled shared
 * statement when the inUse flag can be claimed and otherwise compiles a fresh one, and release
 * frees the flag only for the shared one. The kind 1 constructor stores component parts instead,
 * and kind is read only by toString.
 */
package app.cache

import core.ComponentHost
import deferred.LazyFactory
import deferred.LazyValue
import meta.Description
import sql.SqlOpenHelper
import sql.SqlStatement
import support.Component
import support.ComponentConfig
import java.util.concurrent.atomic.AtomicBoolean

abstract class StatementHolder {
	@JvmField
	val kind: Int
	@JvmField
	val database: Any?
	@JvmField
	val inUse: Any?
	@JvmField
	val lazyStatement: Any?

	// Kind 1 shares these fields to hold component parts instead of a database and statement.
	constructor(component: Component?, config: ComponentConfig?, host: ComponentHost?) {
		kind = 1
		this.database = component
		this.inUse = config
		this.lazyStatement = host
	}

	constructor(database: SqlDatabase) {
		kind = 0
		this.database = database
		this.inUse = AtomicBoolean(false)
		this.lazyStatement = LazyFactory.create { this.createStatement() }
	}

	abstract fun sql(): String

	open fun acquire(): SqlStatement? {
		(database as SqlDatabase).verifyAccess()
		// compareAndSet lets exactly one caller at a time hold the cached statement, while
		// concurrent callers get their own compiled copies.
		return if ((inUse as AtomicBoolean).compareAndSet(false, true)) {
			(lazyStatement as LazyValue<*>).value as SqlStatement?
		}
		else {
			createStatement()
		}
	}

	open fun createStatement(): SqlStatement? {
		val sql = sql()
		val database = this.database as SqlDatabase
		database.verifyAccess()
		database.verifyTransactionState()
		val openHelper = database.openHelper() as SqlOpenHelper
		return openHelper.writableDatabase().compileStatement(sql)
	}

	open fun release(statement: SqlStatement) {
		// This is an identity check: returning a fresh copy leaves the flag untouched, so the flag
		// clears only when the cached statement comes back.
		if (statement === (lazyStatement as LazyValue<*>).value as SqlStatement?) {
			(inUse as AtomicBoolean).set(false)
		}
	}

	abstract fun ownerStatements(): Description?

	override fun toString(): String {
		return when (kind) {
			1 -> "${this.javaClass.getSimpleName()}: ${ownerStatements()}"
			else -> super.toString()
		}
	}
}
