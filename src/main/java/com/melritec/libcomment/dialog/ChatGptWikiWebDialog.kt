package com.melritec.libcomment.dialog

/** The AI assistant dialog showing the wiki entry of a keyword. */
class ChatGptWikiWebDialog : ChatGptWebDialog()
