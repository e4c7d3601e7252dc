// Stand-in for the Vault chat API (net.milkbowl.vault.chat.Chat).
package net.milkbowl.vault.chat;

public abstract class Chat {
}
