package com.melritec.libcomment.dialog

/** The AI assistant dialog showing the AI page of a security. */
class ChatGptStockDetailWebDialog : ChatGptWebDialog()
