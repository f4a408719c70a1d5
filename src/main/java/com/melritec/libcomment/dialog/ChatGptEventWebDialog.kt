package com.melritec.libcomment.dialog

/** The AI assistant dialog showing the analysis of an industry (key_industry_ids). */
class ChatGptEventWebDialog : ChatGptWebDialog()
