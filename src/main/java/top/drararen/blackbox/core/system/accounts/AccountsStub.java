/*
 * An empty class with no fields, constructors or methods.
 */
package top.drararen.blackbox.core.system.accounts;

public class AccountsStub {
}
